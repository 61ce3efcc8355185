// Stand-in for com.poovam.pinedittextfield.LinePinField (PinEditTextField library, not served by the registry).
package com.poovam.pinedittextfield

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet

/** [PinField] whose fields are lines under the characters. */
class LinePinField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : PinField(context, attrs, defStyleAttr) {

    override fun drawField(canvas: Canvas, rect: RectF, paint: Paint) {
        val y = rect.bottom - paint.strokeWidth / 2
        canvas.drawLine(rect.left, y, rect.right, y, paint)
    }
}
