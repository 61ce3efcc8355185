// Stand-in for com.travijuu.numberpicker.library.NumberPicker (NumberPicker library, not served by the registry).
package com.travijuu.numberpicker.library

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.travijuu.numberpicker.library.Enums.ActionEnum
import com.travijuu.numberpicker.library.Interface.ValueChangedListener

/**
 * "−  value  +" stepper. The value stays within [min]..[max]; every change is reported to the
 * [ValueChangedListener] together with what caused it.
 */
class NumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val decrementButton = createButton("\u2212") { step(-1, ActionEnum.DECREMENT) }
    private val valueText = TextView(context).apply { gravity = Gravity.CENTER }
    private val incrementButton = createButton("+") { step(1, ActionEnum.INCREMENT) }
    private var listener: ValueChangedListener? = null
    private var current = 1

    var min: Int = 1
        set(newMin) {
            field = newMin
            if (max < newMin) max = newMin
            changeValue(current, ActionEnum.MANUAL)
        }

    var max: Int = 99
        set(newMax) {
            field = newMax
            if (min > newMax) min = newMax
            changeValue(current, ActionEnum.MANUAL)
        }

    var value: Int
        get() = current
        set(newValue) = changeValue(newValue, ActionEnum.MANUAL)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val minWidth = (40 * resources.displayMetrics.density).toInt()
        valueText.minWidth = minWidth
        addView(decrementButton, LayoutParams(minWidth, LayoutParams.WRAP_CONTENT))
        addView(valueText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(incrementButton, LayoutParams(minWidth, LayoutParams.WRAP_CONTENT))
        valueText.text = current.toString()
    }

    private fun createButton(label: String, onClick: () -> Unit) = TextView(context).apply {
        text = label
        gravity = Gravity.CENTER
        textSize = 20f
        isClickable = true
        setOnClickListener { onClick() }
    }

    private fun step(delta: Int, action: ActionEnum) = changeValue(current + delta, action)

    private fun changeValue(newValue: Int, action: ActionEnum) {
        val clamped = newValue.coerceIn(min, maxOf(min, max))
        if (clamped == current) return
        current = clamped
        valueText.text = clamped.toString()
        listener?.valueChanged(clamped, action)
    }

    fun setValueChangedListener(listener: ValueChangedListener?) {
        this.listener = listener
    }

    /** Switches the "+" ([ActionEnum.INCREMENT]) or "−" ([ActionEnum.DECREMENT]) button on or off. */
    fun setActionEnabled(action: ActionEnum, enabled: Boolean) {
        when (action) {
            ActionEnum.INCREMENT -> incrementButton.isEnabled = enabled
            ActionEnum.DECREMENT -> decrementButton.isEnabled = enabled
            ActionEnum.MANUAL -> Unit
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        decrementButton.isEnabled = enabled
        incrementButton.isEnabled = enabled
    }
}
