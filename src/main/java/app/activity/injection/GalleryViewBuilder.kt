/*
 * Builds an AdapterViewFlipper for a gallery widget, sized and placed from the widget frame. The
 * transition is either a fade loaded from animator resources or a Y-axis flip built from property
 * holders, and each half runs for half of animationTime. A tap shows the next item unless the
 * gallery auto-advances. With a non-empty tap area, a plain overlay view above the flipper takes
 * the taps, and both views sit in a full-size RelativeLayout; otherwise the flipper's item click
 * listener handles them.
 */
package app.activity.injection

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

import app.torvania.support.ScreenMetrics

import app.ui.style.EmptyGeometry
import app.ui.style.TransitionType

import de.wortundbildverlag.mobil.torvania.R

import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorGalleryWidget
import norlator.mobile.wub.de.apothekeelixier.ui.new_norlator.views.viewbuilders.NorlatorViewBuilder

import javax.inject.Inject

@ActivityScope
class GalleryViewBuilder @Inject constructor() : NorlatorViewBuilder<NorlatorGalleryWidget> {

    /**
     * Rounds every interpolated value to a whole number, so from 1 to 0 a fraction of 0.4 gives
     * 0.6, which rounds to 1, and 0.6 gives 0.4, which rounds to 0. The value jumps at the
     * midpoint instead of changing smoothly.
     */
    class RoundingFloatEvaluator : FloatEvaluator() {
        override fun evaluate(fraction: Float, startValue: Number, endValue: Number): Float {
            val valueFromSuper = super.evaluate(fraction, startValue, endValue)
            return Math.round(valueFromSuper).toFloat()
        }
    }

    /**
     * Every item gets the whole widget frame's scaled size and a drawable read from its file path.
     */
    class ImagePathAdapter(private val imagePaths: List<String>, frame: Rect)
        : BaseAdapter() {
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
         * parent is cast to AdapterView, so this adapter must be attached to one. The click
         * listener is set again on each bind, so a reused convertView reports its current
         * position.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val adapterView = parent as AdapterView<*>
            val view = convertView ?: ImageView(parent.context)
            with(view as ImageView) {
                layoutParams = RelativeLayout.LayoutParams(itemWidth, itemHeight)
                setImageDrawable(Drawable.createFromPath(imagePaths[position]))
                setOnClickListener {
                    clickItem(adapterView, position, it)
                }
            }
            return view
        }

        /**
         * Sends the tap to the AdapterView's item click listener, using the position as both
         * position and id to match getItemId.
         */
        private fun clickItem(adapterView: AdapterView<*>, position: Int, it: View?) {
            adapterView.performItemClick(it, position, position.toLong())
        }
    }

    override fun getView(model: NorlatorGalleryWidget, parentLayout: ViewGroup): View? {
        val context = parentLayout.context
        val width = (model.frame.width() * ScreenMetrics.scale).toInt()
        val height = (model.frame.height() * ScreenMetrics.scale).toInt()
        // Only model.isLooping chooses between the inflated layout and a bare flipper. With
        // attachToRoot false, parentLayout is used only to create layout params.
        val flipper: AdapterViewFlipper = (if (model.isLooping) {
            LayoutInflater.from(context)
                .inflate(R.layout.flipper_looping, parentLayout, false)
                    as AdapterViewFlipper
        }
        else {
            AdapterViewFlipper(context)
        }).apply {
            layoutParams = RelativeLayout.LayoutParams(width, height)

            val x = ScreenMetrics.scaleWithOffset(model.frame.left)
            val y = ScreenMetrics.scaleByRatio(model.frame.top)

            setX(x.toFloat())
            setY(y.toFloat())
        }
        // Auto-advance needs both a positive showTime and the FADE type, so a flip gallery never
        // gets a flip interval. This flag also decides whether taps advance the flipper.
        val looping = model.showTime > 0 && model.type == TransitionType.FADE
        // Each half gets half the configured time, so an animationTime of 800 gives 400 to both
        // the in and the out animator.
        val animationTime = model.animationTime / 2

        if (looping) {
            flipper.flipInterval = model.showTime.toInt()
        }

        val inAnimation: ObjectAnimator
        val outAnimation: ObjectAnimator

        if (model.type == TransitionType.FADE) {
            inAnimation = AnimatorInflater.loadAnimator(context, R.animator.fade_in) as ObjectAnimator
            outAnimation = AnimatorInflater.loadAnimator(context, R.animator.fade_out) as ObjectAnimator
            // The outgoing view starts fading only once the incoming fade's half-duration has
            // passed, so the two fades run one after the other instead of overlapping.
            outAnimation.startDelay = animationTime
        }
        else {
            // The outgoing view turns from 0 to 180 degrees while the incoming one turns from -180
            // to 0, so together they look like one card turning. rotateIn feeds the out animator
            // and rotateOut feeds the in animator.
            val rotateIn = PropertyValuesHolder.ofFloat(View.ROTATION_Y, 0f, 180f)
            val rotateOut = PropertyValuesHolder.ofFloat(View.ROTATION_Y, -180f, 0f)
            // Camera distance is ten times the scaled width, so a 300 pixel wide gallery uses
            // 3000. A larger distance flattens the perspective of the Y rotation.
            val rotateInDistance = PropertyValuesHolder.ofFloat("cameraDistance", (10 * width).toFloat())
            val rotateOutDistance = PropertyValuesHolder.ofFloat("cameraDistance", (10 * width).toFloat())
            // With rounding, each view switches between fully shown and fully hidden at fraction
            // 0.5, which is 90 degrees, where it is edge-on.
            val alphaOut = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f).apply {
                setEvaluator(RoundingFloatEvaluator())
            }
            val alphaIn = PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f).apply {
                setEvaluator(RoundingFloatEvaluator())
            }

            // No target is set here; the flipper applies these animators to the views it swaps.
            inAnimation = ObjectAnimator().apply {
                setValues(rotateOutDistance, rotateOut, alphaIn)
            }
            outAnimation = ObjectAnimator().apply {
                setValues(rotateInDistance, rotateIn, alphaOut)
            }
        }

        // Durations are set after the branch, so both fade and flip use the halved time.
        inAnimation.duration = animationTime
        outAnimation.duration = animationTime

        flipper.inAnimation = inAnimation
        flipper.outAnimation = outAnimation

        // Used only when there is no tap area. It advances one item per tap, and only when the
        // gallery is not auto-advancing.
        fun onItemClicked(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
            if (!looping) {
                flipper.showNext()
            }
        }

        // Rect equality compares coordinates, so any tap area with different edges from
        // EmptyGeometry.emptyRect gets an overlay.
        if (model.tapArea != EmptyGeometry.emptyRect) {

            fun createOverlay(ctx: Context): View {
                val overlayWidth = (model.tapArea.width() * ScreenMetrics.scale).toInt()
                val overlayHeight = (model.tapArea.height() * ScreenMetrics.scale).toInt()

                return View(ctx).apply {
                    layoutParams = RelativeLayout.LayoutParams(overlayWidth, overlayHeight)
                    val overlayX = ScreenMetrics.scaleWithOffset(model.tapArea.left)
                    val overlayY = ScreenMetrics.scaleByRatio(model.tapArea.top)
                    setX(overlayX.toFloat())
                    setY(overlayY.toFloat())
                }
            }

            // The overlay is added after the flipper, so it is drawn on top and receives touches
            // in its region first.
            fun RelativeLayout.addOverlayAndFlipper(flipper: View, overlay: View): RelativeLayout {
                return this.apply {
                    addView(flipper)
                    addView(overlay)
                }
            }

            // The wrapper fills the parent, so the x and y already set on the flipper and overlay
            // keep the same meaning they would have directly in the parent.
            val relativeLayout = RelativeLayout(context).apply {
                layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )
            }

            fun onOverlayClicked(overlay: View) {
                if (!looping) {
                    flipper.showNext()
                }
            }

            // In this case the wrapper, not the flipper, is the view handed back to the caller.
            return relativeLayout.addOverlayAndFlipper(
                flipper,
                overlay = createOverlay(context).apply {
                    setOnClickListener(::onOverlayClicked)
                }
            )
        }
        else {
            flipper.onItemClickListener =
                AdapterView.OnItemClickListener(::onItemClicked)
        }
        return flipper
    }
}
