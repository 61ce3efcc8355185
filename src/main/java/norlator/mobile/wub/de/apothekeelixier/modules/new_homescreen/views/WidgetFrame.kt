/*
 * Extension that the home screen widget views use to size and position themselves from their
 * model.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.views

import android.view.View
import android.widget.RelativeLayout
import app.torvania.support.ScreenMetrics
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreenWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.NewHomeScreenWidget

/**
 * Sizes and places a home screen widget view at the frame (or anchor) its model defines.
 */
internal fun View.placeAt(model: NewHomeScreenWidget) {
    val frameWidth = ScreenMetrics.dpToPx(model.frame.width())
    val frameHeight = ScreenMetrics.dpToPx(model.frame.height())
    layoutParams = RelativeLayout.LayoutParams(frameWidth, frameHeight)

    // With no anchor, the frame's left and top are used, x through scaleWidthDp and y through
    // plain dpToPx; any other anchor takes x and y from ScreenMetrics and the frame's pixel size,
    // ignoring left and top.
    when (model.anchorType) {
        HomeScreenWidget.AnchorType.NONE -> {
            x = ScreenMetrics.scaleWidthDp(model.frame.left).toFloat()
            y = ScreenMetrics.dpToPx(model.frame.top).toFloat()
        }
        else -> {
            x = ScreenMetrics.anchorX(model.anchorType, frameWidth).toFloat()
            y = ScreenMetrics.anchorY(model.anchorType, frameHeight).toFloat()
        }
    }
}
