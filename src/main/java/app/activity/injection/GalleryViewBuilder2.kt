/*
 * Builds an empty ViewPager for a gallery widget, sized to the widget frame times
 * ScreenMetrics.scale and placed from the frame's left and top through
 * ScreenMetrics.scaleWithOffset and scaleByRatio; no adapter or pages are attached here.
 */
package app.activity.injection

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.torvania.support.ScreenMetrics
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorGalleryWidget
import norlator.mobile.wub.de.apothekeelixier.ui.new_norlator.views.viewbuilders.NorlatorViewBuilder
import androidx.viewpager.widget.ViewPager
import javax.inject.Inject

@ActivityScope
class GalleryViewBuilder2
@Inject constructor() : NorlatorViewBuilder<NorlatorGalleryWidget> {

    override fun getView(model: NorlatorGalleryWidget, parentLayout: ViewGroup): View? {
        // Both sizes are truncated toward zero by toInt, so a scaled 150.7 becomes 150 pixels.
        val viewWidth = (model.frame.width() * ScreenMetrics.scale).toInt()
        val viewHeight = (model.frame.height() * ScreenMetrics.scale).toInt()

        return ViewPager(parentLayout.context).apply {
            layoutParams = RelativeLayout.LayoutParams(viewWidth, viewHeight)
            x = ScreenMetrics.scaleWithOffset(model.frame.left).toFloat()
            y = ScreenMetrics.scaleByRatio(model.frame.top).toFloat()
        }
    }
}
