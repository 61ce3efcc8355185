/*
 * Barcode graphic that takes its stroke colour from a palette that rotates across instances, and
 * stores the latest barcode pushed to it, requesting a redraw on each update.
 */
package app.barcode.di

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.google.android.gms.vision.barcode.Barcode
import norlator.mobile.wub.de.apothekeelixier.ui.barcode.GraphicOverlay

class BarcodeGraphic(
    overlay: GraphicOverlay
) : GraphicBase<Barcode>(overlay) {

    private val paint = Paint()

    init {
        // The index is shared by every instance: the first graphic gets CYAN, the second GREEN,
        // the third BLUE, and the cycle then repeats.
        colorIndex = (colorIndex + 1) % COLORS.size
        paint.color = COLORS[colorIndex]
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 4.0f
    }

    companion object {
        private var colorIndex = 0
        private val COLORS = intArrayOf(
            Color.BLUE,
            Color.CYAN,
            Color.GREEN
        )
    }

    @Volatile
    private var barcode: Barcode? = null

    public override fun draw(canvas: Canvas) {
    }

    override fun updateItem(item: Barcode?) {
        barcode = item
        postInvalidate()
    }
}
