/*
 * Builds a ViewPager for a gallery widget, sized and positioned from the model's frame. It binds
 * an image adapter only while the tracked article position is the gallery's own page, and drops it
 * otherwise. Both the position subscription and the widget-event subscription go into one
 * CompositeDisposable. An ON_DESTROY_VIEW event for this widget's position disposes of that
 * container, ending both streams.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.norlator.views.viewbuilders

import gallery.ImageCarouselAdapter
import gallery.SimpleImageAdapter
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.torvania.support.scale
import app.torvania.support.scaleByRatio
import app.torvania.support.scaleWithOffset
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.Gallery
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseViewBuilder
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.WidgetController
import androidx.viewpager.widget.ViewPager
import io.reactivex.disposables.CompositeDisposable
import app.factory.activity.ArticlePositionTracker
import app.ui.helpers.attachTo as addToComposite
import app.ui.helpers.logErrorWithThrowable
import javax.inject.Inject

@ActivityScope
class GalleryViewBuilder2 @Inject constructor(
        private val navigationController: ArticlePositionTracker,
        private val widgetController: WidgetController): BaseViewBuilder<Gallery>() {

    override fun createView(model: Gallery,
                parentLayout: ViewGroup,
                ctx: Context,
                pharmacy: DalreZo?): View? {
        val disposables = CompositeDisposable()

        // Throws if paths or directoryPath is null; joins them by plain concatenation, so "dir/"
        // plus "a.jpg" gives "dir/a.jpg".
        val paths = model.paths!!.map { model.directoryPath!! +it }
        // The frame size is multiplied by scale and truncated: a width of 200 at scale 1.5 gives
        // 300 pixels.
        val width = (model.frame.width() * scale).toInt()
        val height = (model.frame.height() * scale).toInt()
        val viewPager = ViewPager(ctx)
        viewPager.layoutParams = RelativeLayout.LayoutParams(width, height)

        val xPos = scaleWithOffset(model.frame.left)

        viewPager.x = xPos.toFloat()
        viewPager.y = scaleByRatio(model.frame.top).toFloat()

        navigationController.currentPositionObservable.subscribe { positionInfo ->
            when {
                // A new adapter is created on each matching position emission, so the pager
                // restarts from its initial item each time.
                model.isSamePage(positionInfo) -> {
                    viewPager.adapter = if(model.isLooping) ImageCarouselAdapter(paths, model.frame)
                        else SimpleImageAdapter(paths,model.frame)
                    if(model.isLooping)
                        // For the looping carousel, the pager starts at the index equal to the
                        // adapter's count instead of 0.
                        viewPager.currentItem = viewPager.adapter!!.count
                    viewPager.id = R.id.gallery_id
                }
                else -> {
                    // Off-page, the adapter is removed and the id cleared, so only the pager on
                    // the current page holds R.id.gallery_id.
                    viewPager.adapter = null
                    viewPager.id = View.NO_ID
                }

            }
        }.addToComposite(disposables)

        // Only events whose position equals this model's position reach the handler.
        widgetController.events.filter { event -> event.position == model.position }.subscribe({ event ->
            when(event.type) {
                // Disposing the shared container cancels the position subscription and this one as
                // well.
                WidgetController.WidgetEventType.ON_DESTROY_VIEW -> disposables.dispose()
                else -> {}
            }
        }, { error ->
            logErrorWithThrowable(this, "WidgetController error", error)
        })
            .addToComposite(disposables)

        return viewPager

    }
}
