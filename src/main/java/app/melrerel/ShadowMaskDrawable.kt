/*
 * Draws a mask filled with one solid color, with a shadow layered on top, as a single Drawable.
 * Bounds and alpha go to both layers, while opacity and padding come from the mask alone.
 */
package app.melrerel

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable

open class ShadowMaskDrawable(
  private val shadow: Drawable,
  private val mask: Drawable,
) : Drawable() {

  var color = Color.WHITE
    set(value) {
      field = value
    }

  constructor(shadow: Drawable, mask: Drawable, color: Int, alpha: Int) : this(shadow, mask) {
    this.color = color
    setAlpha(alpha)
  }

  override fun draw(canvas: Canvas) {
    // Fill the mask's shape with the tint color, then draw the shadow over it.
    mask.draw(canvas)
    // SRC_IN keeps the existing alpha and swaps in color, so the mask's shape turns solid color;
    // it acts on everything the canvas already holds.
    canvas.drawColor(color, PorterDuff.Mode.SRC_IN)
    shadow.draw(canvas)
  }

  override fun getOpacity() = mask.opacity

  override fun getPadding(padding: Rect) = mask.getPadding(padding)

  final override fun setAlpha(alpha: Int) {
    mask.alpha = alpha
    shadow.alpha = alpha
  }

  /**
   * Color filters are rejected; tinting goes through color instead.
   */
  override fun setColorFilter(colorFilter: ColorFilter?) = throw UnsupportedOperationException()

  override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
    mask.setBounds(left, top, right, bottom)
    shadow.setBounds(left, top, right, bottom)
  }

  override fun setBounds(bounds: Rect) {
    mask.bounds = bounds
    shadow.bounds = bounds
  }
}
