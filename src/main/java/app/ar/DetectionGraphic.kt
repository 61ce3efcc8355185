package app.ar

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.barcode.di.GraphicBase
import norlator.mobile.wub.de.apothekeelixier.ui.barcode.GraphicOverlay

class DetectionGraphic(
    overlay: GraphicOverlay
) : GraphicBase<MagazineDetection>(overlay) {

    companion object {
        private val COLORS = intArrayOf(Color.RED, Color.YELLOW, Color.WHITE)

        /**
         * index of the last used color; each new graphic takes the next one, so consecutive graphics don't share a color
         */
        private var colorIndex = 0
    }

    @Volatile
    private var lastDetection: MagazineDetection? = null

    private val paint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 10f
        // colorIndex is shared by all instances and advanced before use. The first graphic is
        // yellow, then white, red, and so on.
        colorIndex = (colorIndex + 1) % COLORS.size
        color = COLORS[colorIndex]
    }

    override fun draw(canvas: Canvas) {
        // nothing is drawn for a detection
    }

    override fun updateItem(item: MagazineDetection?) {
        // Only stored; draw ignores it. postInvalidate still requests a redraw of the overlay.
        lastDetection = item
        postInvalidate()
    }


}
