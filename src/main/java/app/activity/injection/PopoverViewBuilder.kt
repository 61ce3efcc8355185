/*
 * Builds a popover as a RelativeLayout that fills its parent and holds one empty View placed at
 * the widget frame. getView creates the container, and createPopoverView sizes and positions the
 * inner view in pixels from the scaled frame.
 */
package app.activity.injection

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.torvania.support.ScreenMetrics
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorPopoverWidget
import norlator.mobile.wub.de.apothekeelixier.ui.new_norlator.views.viewbuilders.NorlatorViewBuilder
import javax.inject.Inject

@ActivityScope
class PopoverViewBuilder
@Inject constructor() : NorlatorViewBuilder<NorlatorPopoverWidget> {

    private fun createPopoverView(ctx: Context, model: NorlatorPopoverWidget): View {
        return View(ctx).apply {
            val viewWidth = (model.frame.width() * ScreenMetrics.scale).toInt()
            val viewHeight = (model.frame.height() * ScreenMetrics.scale).toInt()
            layoutParams = RelativeLayout.LayoutParams(viewWidth, viewHeight)
            x = ScreenMetrics.scaleWithOffset(model.frame.left).toFloat()
            y = ScreenMetrics.scaleByRatio(model.frame.top).toFloat()
        }
    }

    override fun getView(model: NorlatorPopoverWidget, parentLayout: ViewGroup): View? {
        val context: Context = parentLayout.context

        return RelativeLayout(context).apply {

            // MATCH_PARENT on both sides makes the container cover the whole parent, while the
            // inner view's x and y are taken from the container's top-left corner.
            this.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            addView(createPopoverView(context, model))
        }
    }
}
