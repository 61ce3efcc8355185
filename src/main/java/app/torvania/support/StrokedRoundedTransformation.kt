/*
 * Picasso transformation that redraws a bitmap at the same size as a rounded rectangle, inset by
 * the stroke width, and then outlines it in the stroke colour. The image is painted through a
 * clamped BitmapShader, and the outline is drawn over the same rectangle afterwards.
 */
package app.torvania.support

import android.graphics.Bitmap
import android.graphics.Bitmap.Config.ARGB_8888
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.Style
import android.graphics.RectF
import android.graphics.Shader.TileMode
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import com.squareup.picasso.Transformation

class StrokedRoundedTransformation(@ColorInt private val strokeColor: Int,
                                   @Dimension(unit = Dimension.PX) private val strokeWidth: Float,
                                   @Dimension(unit = Dimension.PX) private val radius: Float) : Transformation {

    /**
     * The rectangle is inset by strokeWidth on each side. A stroke is centred on its path, so with
     * width 4 the outline covers pixels 2 to 6 in from each edge.
     */
    private fun strokeRect(bitmap: Bitmap) : RectF = RectF(strokeWidth,
                                                           strokeWidth,
                                                           bitmap.width - strokeWidth,
                                                           bitmap.height - strokeWidth)
    private fun shaderPaint(bitmap: Bitmap) = Paint().apply {
        isAntiAlias = true
        shader = BitmapShader(bitmap, TileMode.CLAMP, TileMode.CLAMP)
    }
    private fun strokePaint() : Paint = Paint().apply {
        color = strokeColor
        style = Style.STROKE
        isAntiAlias = true
        strokeWidth = this@StrokedRoundedTransformation.strokeWidth
    }
    override fun key(): String = "RoundedEdgeTransformation"
    override fun transform(source: Bitmap): Bitmap {
        val bitmap = Bitmap.createBitmap(source.width, source.height, ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawRoundRect(strokeRect(source), radius, radius, shaderPaint(source))
        canvas.drawRoundRect(strokeRect(source), radius, radius, strokePaint())
        // Picasso requires the source to be recycled when a different bitmap is returned.
        if (source != bitmap) {
            source.recycle()
        }
        return bitmap
    }
}
