/*
 * Builds the view for an animation widget by scaling the widget's frame with ScreenMetrics into a
 * pixel size and position, then returning a NorlatorAnimationView for the model with those layout
 * params and coordinates. parentLayout only supplies the context, and the view is not attached
 * here.
 */
package app.activity.injection

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import app.torvania.support.ScreenMetrics

import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorAnimationWidget
import norlator.mobile.wub.de.apothekeelixier.ui.new_norlator.views.NorlatorAnimationView
import norlator.mobile.wub.de.apothekeelixier.ui.new_norlator.views.viewbuilders.NorlatorViewBuilder

import javax.inject.Inject

@ActivityScope
class AnimationViewBuilder @Inject constructor() : NorlatorViewBuilder<NorlatorAnimationWidget> {
    override fun getView(model: NorlatorAnimationWidget, parentLayout: ViewGroup): View? {
        // Size uses the plain scale factor and is truncated by toInt, while left and top go
        // through scaleWithOffset and scaleByRatio, so size and position follow different scaling
        // rules.
        val width = (model.frame.width() * ScreenMetrics.scale).toInt()
        val height = (model.frame.height() * ScreenMetrics.scale).toInt()
        val x = ScreenMetrics.scaleWithOffset(model.frame.left)
        val y = ScreenMetrics.scaleByRatio(model.frame.top)

        return NorlatorAnimationView(parentLayout.context, model)
            .apply {
                layoutParams = RelativeLayout.LayoutParams(width, height)
                setX(x.toFloat())
                setY(y.toFloat())
            }
    }
}
