/*
 * Builds the view for a Gallery model: an AdapterViewFlipper sized and placed through
 * ScreenMetrics, given fade or 3D-flip animators, and optionally covered by a tap area. Content is
 * not set here; FlipperPositionCallback attaches or clears the image adapter as the tracked
 * position enters or leaves the gallery's page. Both subscriptions share one CompositeDisposable,
 * which WidgetEventHandler disposes when a matching ON_DESTROY_VIEW event arrives. Taps on the tap
 * view, or on an image through GalleryImageAdapter's item clicks, advance the flipper only when it
 * does not flip automatically.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.norlator.views.viewbuilders

import android.animation.AnimatorInflater
import android.animation.FloatEvaluator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AdapterViewFlipper
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RelativeLayout

import de.wortundbildverlag.mobil.torvania.R

import app.torvania.support.ScreenMetrics
import io.reactivex.disposables.CompositeDisposable
import app.ui.helpers.addToComposite
import app.ui.helpers.logErrorWithThrowable
import app.factory.activity.ArticlePositionTracker

import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.Gallery
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseViewBuilder
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.WidgetController

import javax.inject.Inject

@ActivityScope
class GalleryViewBuilder @Inject constructor(
        private val navigationController: ArticlePositionTracker,
        private val widgetController: WidgetController
) : BaseViewBuilder<Gallery>() {

    /**
     * Sizes an empty view to tapArea scaled by ScreenMetrics and places it the same way as the
     * flipper frame. It requires a non-null tapArea (the !! throws otherwise), so it is only
     * called from the tapArea branch.
     */
    private fun createTapView(ctx: Context, model: Gallery): View {
        val view = View(ctx)
        view.layoutParams = RelativeLayout.LayoutParams(
                (model.tapArea!!.width() * ScreenMetrics.scale).toInt(),
                (model.tapArea!!.height() * ScreenMetrics.scale).toInt()
        )
        view.x = ScreenMetrics.scaleWithOffset(model.tapArea!!.left).toFloat()
        view.y = ScreenMetrics.scaleByRatio(model.tapArea!!.top).toFloat()
        return view
    }

    override fun createView(model: Gallery, parentLayout: ViewGroup, ctx: Context, pharmacy: DalreZo?): View? {
        // Holds both subscriptions and is also handed to WidgetEventHandler, so one destroy event
        // disposes everything, including the handler's own subscription.
        val compositeDisposable = CompositeDisposable()
        val imagesPaths = arrayListOf<String>()
        // Requires non-null paths and directoryPath. Each path is appended without a separator,
        // e.g. "/data/g/" + "1.jpg" gives "/data/g/1.jpg".
        for (path in model.paths!!) {
            imagesPaths.add(model.directoryPath!! + path)
        }
        // Frame size in pixels, truncated, e.g. a width of 300 at scale 1.5 gives 450.
        val width = (model.frame.width()*ScreenMetrics.scale).toInt()
        val height = (model.frame.height()*ScreenMetrics.scale).toInt()
        val flipper = if (model.isLooping) {
            LayoutInflater.from(ctx).inflate(R.layout.flipper_looping, parentLayout, false) as AdapterViewFlipper
        } else {
            AdapterViewFlipper(ctx)
        }
        flipper.layoutParams = RelativeLayout.LayoutParams(width, height)

        flipper.x = ScreenMetrics.scaleWithOffset(model.frame.left).toFloat()
        flipper.y = ScreenMetrics.scaleByRatio(model.frame.top).toFloat()

        // Auto-flipping needs both a FADE type and a positive showTime. A flip-type gallery, or a
        // showTime of 0, is only advanced by taps.
        val isAutoFlip = model.showTime > 0 && model.type === Gallery.GalleryAnimType.FADE
        // Half of animationTime serves as each animator's duration and as the fade-out delay. For
        // example, 1000 gives a fade-in over 0–500 and a fade-out over 500–1000, so one change
        // spans the full animationTime.
        val animDelay = model.animationTime / 2L

        if (isAutoFlip) {
            flipper.flipInterval = model.showTime
        }

        val inAnimator: ObjectAnimator
        val outAnimator: ObjectAnimator

        // Fade animation type uses the fade animators from resources
        if (model.type === Gallery.GalleryAnimType.FADE) {
            inAnimator = AnimatorInflater.loadAnimator(ctx, R.animator.fade_in) as ObjectAnimator
            outAnimator = AnimatorInflater.loadAnimator(ctx, R.animator.fade_out) as ObjectAnimator
            // The delay keeps the outgoing image fully visible until the incoming one has finished
            // fading in.
            outAnimator.startDelay = animDelay
        } else {
            // Any other animation type builds a flip animation
            // Rotation animation
            val rotateOut = PropertyValuesHolder.ofFloat(View.ROTATION_Y, 0.0f, 180.0f)
            // Both animators run at the same time for the same duration: the old view turns from 0
            // to 180 degrees while the new one turns from -180 to 0.
            val rotateIn = PropertyValuesHolder.ofFloat(View.ROTATION_Y, -180.0f, 0.0f)

            // Camera distance scaled with the frame width
            val cameraDistanceOut = PropertyValuesHolder.ofFloat("cameraDistance", (width * 10).toFloat())
            // A single value keeps cameraDistance constant for the whole animation, e.g. 4500 for
            // a scaled width of 450.
            val cameraDistanceIn = PropertyValuesHolder.ofFloat("cameraDistance", (width * 10).toFloat())

            // Alpha is rounded, so each view switches between hidden and visible halfway through
            val alphaOut = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f)
            alphaOut.setEvaluator(RoundingFloatEvaluator())
            val alphaIn = PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f)
            alphaIn.setEvaluator(RoundingFloatEvaluator())

            inAnimator = ObjectAnimator()
            inAnimator.setValues(cameraDistanceIn, rotateIn, alphaIn)

            outAnimator = ObjectAnimator()
            outAnimator.setValues(cameraDistanceOut, rotateOut, alphaOut)
        }

        // These are set after both branches, so for FADE they replace whatever durations the
        // resource animators declare.
        inAnimator.duration = animDelay
        outAnimator.duration = animDelay

        flipper.apply {
            inAnimation = inAnimator
            outAnimation = outAnimator
        }

        // The callback receives every position the tracker emits and decides from the page alone
        // whether to load or clear the flipper.
        addToComposite(compositeDisposable, navigationController
                .currentPositionObservable
                .subscribe(FlipperPositionCallback(model, imagesPaths, flipper, isAutoFlip)))

        // Listen for widget events
        addToComposite(compositeDisposable, widgetController.observeEvents()
                .filter(WidgetEventMatcher(model))
                .subscribe(WidgetEventHandler(compositeDisposable), fun(throwable: Throwable) {
                    this@GalleryViewBuilder.logErrorWithThrowable("WidgetController error", throwable)
                }))

        // Wraps the flipper and tap view in a full-size layout. The tap view is added last so it
        // lies above the flipper and catches taps inside its area.
        if (model.tapArea != null) {
            val layout = RelativeLayout(ctx)
            layout.layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
            )
            val view = createTapView(ctx, model)
            view.setOnClickListener {
                if (!isAutoFlip) {
                    flipper.showNext()
                }
            }
            layout.addView(flipper)
            layout.addView(view)
            return layout
        } else {
            // Item clicks advance the flipper unless it flips automatically
            flipper.onItemClickListener = AdapterView.OnItemClickListener { _, _, _, _ ->
                if (!isAutoFlip) {
                    flipper.showNext()
                }
            }
            return flipper
        }
    }

    /**
     * Rounds the interpolated value to a whole number. For an alpha from 0 to 1, fraction 0.4
     * gives 0.4, which rounds to 0, and fraction 0.6 rounds to 1.
     */
    class RoundingFloatEvaluator : FloatEvaluator() {
        override fun evaluate(fraction: Float, startValue: Number, endValue: Number): Float {
            val number = super.evaluate(fraction, startValue, endValue)!!
            return Math.round(number).toFloat()
        }
    }

    /**
     * Supplies one full-frame ImageView per path. Item ids are the positions, and the items are
     * the path strings.
     */
    class GalleryImageAdapter(private var imagePaths: List<String>, frame: Rect) : BaseAdapter() {

        private val itemWidth = (frame.width() * ScreenMetrics.scale).toInt()
        private val itemHeight = (frame.height() * ScreenMetrics.scale).toInt()

        override fun getCount(): Int {
            return imagePaths.size
        }

        override fun getItem(position: Int): Any {
            return imagePaths[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Reuses convertView when given. The drawable is decoded from its file on every call;
         * Drawable.createFromPath yields null for a file it cannot decode, leaving the image
         * empty.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Assumes the parent is an AdapterView; the cast throws otherwise. This lets a click
            // on the image reach the flipper's onItemClickListener.
            val thediag = parent as AdapterView<*>
            val view = convertView ?: ImageView(parent.context)
            view as ImageView
            view.apply {
                layoutParams = RelativeLayout.LayoutParams(itemWidth, itemHeight)
                setImageDrawable(Drawable.createFromPath(imagePaths[position]))
                setOnClickListener { v: View ->
                    thediag.performItemClick(v, position, position.toLong())
                }
            }
            return view
        }
    }
}
