/*
 * Fits a source image size to the widget frame, scaled by screen metrics, and keeps the source
 * aspect ratio using integer arithmetic.
 */
package app.ui.style

import android.graphics.Point

import app.torvania.support.ScreenMetrics

import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorImageScreenWidget

class ScaledImageSize(model: NorlatorImageScreenWidget, param: Point, orientation: Boolean) {

    private val sourceSize: Point = param
    val landscape: Boolean = orientation

    val width: Int = param.x
    val height: Int = param.y

    val scaledWidth: Int
    val scaledHeight: Int

    init {
        val dialogFrame = model.frame

        if (orientation) {
            scaledHeight = (dialogFrame.height() * ScreenMetrics.getScale()).toInt()
            // For example, a scaledHeight of 200 with a 400x300 source gives 400*200/300,
            // truncated to 266.
            scaledWidth = (param.x * scaledHeight) / param.y
        } else {
            scaledWidth = (dialogFrame.width() * ScreenMetrics.getScale()).toInt()
            scaledHeight = (param.y * scaledWidth) / param.x
        }
    }
}
