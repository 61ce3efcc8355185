/*
 * Fills one rectangle with a fixed colour, where the rectangle comes from a caller-supplied
 * function applied to the drawable's bounds each time those bounds change.
 */
package app.navigation3

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import app.ui.helpers.logDebug

internal class BoundBoxColorDrawable(
	@param:ColorInt @field:ColorInt private val color: Int, private val boundBoxFactory: (Rect) -> (Rect)
) : Drawable() {
	private val bounds = Rect()
	private val paint = Paint()

	init {
		paint.color = color
		paint.style = Paint.Style.FILL
	}

	override fun draw(canvas: Canvas) {
		canvas.drawRect(bounds, paint)
	}

	override fun setAlpha(alpha: Int) {
		paint.alpha = alpha
	}

	override fun setColorFilter(colorFilter: ColorFilter?) {
		paint.colorFilter = colorFilter
	}

	@Deprecated("Deprecated in Java")
	override fun getOpacity(): Int {
		return PixelFormat.OPAQUE
	}

	override fun onBoundsChange(bounds: Rect) {
		super.onBoundsChange(bounds)
		// The factory's result is copied into this class's own rect, which draw paints. Until
		// bounds are first set, that rect stays empty and nothing is painted.
		this.bounds.set(boundBoxFactory(bounds))
		logDebug(this, "onBoundsChange $bounds ${this.bounds}")
	}
}
