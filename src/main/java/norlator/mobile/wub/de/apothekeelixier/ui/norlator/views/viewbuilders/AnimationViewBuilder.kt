/*
 * Builds an image view for an Animation widget, sized and placed from the model's frame scaled to
 * the screen, and loads its image file from disk through Picasso. Once the image has loaded, the
 * view follows page position changes and plays the animation only while the current position is on
 * the model's page. Both the widget event subscription and the position subscription go into one
 * CompositeDisposable per view. An ON_DESTROY_VIEW event for the model's position disposes that
 * composite, which ends both subscriptions together.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.norlator.views.viewbuilders

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.torvania.support.ImageUtils
import app.torvania.support.Logger
import app.torvania.support.ScreenMetrics
import app.factory.activity.ArticlePositionTracker
import app.ui.helpers.addToComposite
import app.ui.helpers.ioToMainMaybe
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.PositionInfo
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.Animation
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseViewBuilder
import norlator.mobile.wub.de.apothekeelixier.ui.norlator.views.AnimationView
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.WidgetController
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.WidgetController.WidgetEvent
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.WidgetController.WidgetEventType
import java.io.File
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable

@ActivityScope
class AnimationViewBuilder
@Inject constructor(
        val navigationController: ArticlePositionTracker,
        private val widgetController: WidgetController
) : BaseViewBuilder<Animation>() {

    // The view is returned before the image has loaded, so nothing plays until Picasso reports
    // success.
    override fun createView(model: Animation, parentLayout: ViewGroup, ctx: Context, pharmacy: DalreZo?): View? {
        val disposables = CompositeDisposable()

        // The view size scales and truncates: for example, a frame width of 100 at scale 1.5 gives
        // 150 px.
        val viewWidth = (model.frame.width() * ScreenMetrics.scale).toInt()
        val viewHeight = (model.frame.height() * ScreenMetrics.scale).toInt()
        val viewX = ScreenMetrics.scaleWithOffset(model.frame.left)
        val viewY = ScreenMetrics.scaleByRatio(model.frame.top)

        // Only the pixel size is read here; both path parts must be non-null or the !! throws.
        val imageDimensions = ImageUtils.decodeImageSize(model.directoryPath!! + model.path!!)
        // The bitmap is resized by retinaScale rather than by the view's scale, so its size can
        // differ from the view bounds.
        val imageWidth = (imageDimensions.x * ScreenMetrics.retinaScale).toInt()
        val imageHeight = (imageDimensions.y * ScreenMetrics.retinaScale).toInt()

        val view = AnimationView(ctx, model)
        view.layoutParams = RelativeLayout.LayoutParams(viewWidth, viewHeight)
        view.x = viewX.toFloat()
        view.y = viewY.toFloat()

        // The callback gets the same composite, so its later position subscription shares the
        // view's lifetime.
        Picasso.get().load(File(model.directoryPath!! + model.path!!)).resize(imageWidth, imageHeight).into(view, ImageLoadCallback(disposables, this, model, view))

        addToComposite(disposables, widgetController.events()
                .filter { widgetEvent -> widgetEvent.position == model.position }
                .ioToMainMaybe()
                .subscribe(WidgetEventHandler(disposables), ErrorLogger.instance))

        return view
    }

    private class ImageLoadCallback(
            private val disposables: CompositeDisposable,
            private val builder: AnimationViewBuilder,
            private val animation: Animation,
            private val view: AnimationView
    ) : Callback {
        override fun onSuccess() {
            // Position tracking starts only after a successful load; after an error nothing
            // subscribes and the animation never plays.
            addToComposite(disposables, builder.navigationController.currentPositionObservable.subscribe(PositionUpdater(animation, view)))
        }

        override fun onError(e: Exception) {
            Logger.verbose("Problem with loading animation " + animation)
        }

        private class PositionUpdater(private val animation: Animation, private val view: AnimationView)
            : (PositionInfo) -> Unit {
            override fun invoke(p1: PositionInfo) {
                // Off the model's page the drawable is cleared rather than left showing.
                with(view) { if (this@PositionUpdater.animation.isSamePage(p1)) playAnimation() else setImageDrawable(null) }
            }

        }
    }

    // Holds no state, so one shared instance serves every view.
    private class ErrorLogger : (Throwable) -> Unit {
        override operator fun invoke(e: Throwable) {
            Logger.verboseWithThrowable("WidgetController error", e)
        }

        companion object {
            val instance = ErrorLogger()
        }
    }

    private class WidgetEventHandler(private val disposables: CompositeDisposable) : (WidgetEvent) -> Unit {
        override fun invoke(p1: WidgetEvent) {
            when (p1.type) {
                // Disposing the composite also ends the position subscription. Event types other
                // than ON_DESTROY_VIEW are ignored.
                WidgetEventType.ON_DESTROY_VIEW -> disposables.dispose()
                else -> {}
            }
        }
    }
}
