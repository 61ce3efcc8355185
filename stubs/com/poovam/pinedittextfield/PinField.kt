// Stand-in for com.poovam.pinedittextfield.PinField (PinEditTextField library, not served by the registry).
package com.poovam.pinedittextfield

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText

/**
 * Edit field drawn as [numberOfFields] separate fields, one character each. When every field is
 * filled the [OnTextCompleteListener] gets the entered text; if it returns true the keyboard is closed.
 */
abstract class PinField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    interface OnTextCompleteListener {
        /** Returns true when the keyboard shall be closed. */
        fun onTextComplete(enteredText: String): Boolean
    }

    private var onTextCompleteListener: OnTextCompleteListener? = null
    protected val density = resources.displayMetrics.density
    protected val fieldPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val fieldSize = 48 * density
    private val fieldGap = 8 * density

    var numberOfFields: Int = 4
        set(value) {
            field = value
            filters = arrayOf(InputFilter.LengthFilter(value))
            requestLayout()
        }

    /** Colour of the fields. */
    var fieldColor: Int = currentTextColor
        set(value) {
            field = value
            invalidate()
        }

    /** Colour of the field that takes the next character. */
    var highlightPaintColor: Int = resolveAccentColor(context, currentTextColor)
        set(value) {
            field = value
            invalidate()
        }

    /**
     * No XML attributes of the library are read. The field count, field and highlight colours,
     * field size and gap keep these built-in values unless they are set from code.
     */
    init {
        numberOfFields = 4
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        isCursorVisible = false
        isLongClickable = false
        background = null
    }

    fun setOnTextCompleteListener(listener: OnTextCompleteListener?) {
        onTextCompleteListener = listener
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        if (numberOfFields > 0 && text != null && text.length == numberOfFields && lengthAfter > lengthBefore) {
            if (onTextCompleteListener?.onTextComplete(text.toString()) == true) {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                    ?.hideSoftInputFromWindow(windowToken, 0)
            }
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        val end = text?.length
        if (end != null && (selStart != end || selEnd != end)) setSelection(end) else super.onSelectionChanged(selStart, selEnd)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = (numberOfFields * fieldSize + (numberOfFields - 1) * fieldGap).toInt() + paddingLeft + paddingRight
        val height = fieldSize.toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val count = numberOfFields
        if (count <= 0) return
        val available = (width - paddingLeft - paddingRight).toFloat()
        val fieldWidth = ((available - (count - 1) * fieldGap) / count).coerceAtMost(fieldSize)
        val used = count * fieldWidth + (count - 1) * fieldGap
        var left = paddingLeft + (available - used) / 2
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()
        val entered = text?.toString().orEmpty()
        val masked = inputType and InputType.TYPE_MASK_VARIATION == InputType.TYPE_NUMBER_VARIATION_PASSWORD ||
                inputType and InputType.TYPE_MASK_VARIATION == InputType.TYPE_TEXT_VARIATION_PASSWORD
        textPaint.color = currentTextColor
        textPaint.textSize = textSize
        textPaint.textAlign = Paint.Align.CENTER
        for (index in 0 until count) {
            val rect = RectF(left, top, left + fieldWidth, bottom)
            fieldPaint.color = if (isFocused && index == entered.length) highlightPaintColor else fieldColor
            drawField(canvas, rect, fieldPaint)
            if (index < entered.length) {
                if (masked) {
                    canvas.drawCircle(rect.centerX(), rect.centerY(), 5 * density, textPaint)
                } else {
                    val baseline = rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2
                    canvas.drawText(entered, index, index + 1, rect.centerX(), baseline, textPaint)
                }
            }
            left += fieldWidth + fieldGap
        }
    }

    /** Draws the outline of one field. */
    protected abstract fun drawField(canvas: Canvas, rect: RectF, paint: Paint)

    private companion object {
        fun resolveAccentColor(context: Context, fallback: Int): Int {
            val value = TypedValue()
            return if (context.theme.resolveAttribute(android.R.attr.colorAccent, value, true) &&
                value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
            ) value.data else fallback
        }
    }
}
