// Stand-in for com.poovam.pinedittextfield.SquarePinField (PinEditTextField library, not served by the registry).
package com.poovam.pinedittextfield

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet

/** [PinField] whose fields are rounded squares around the characters. */
class SquarePinField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : PinField(context, attrs, defStyleAttr) {

    override fun drawField(canvas: Canvas, rect: RectF, paint: Paint) {
        val inset = paint.strokeWidth / 2
        val corner = 4 * density
        canvas.drawRoundRect(rect.left + inset, rect.top + inset, rect.right - inset, rect.bottom - inset, corner, corner, paint)
    }
}
