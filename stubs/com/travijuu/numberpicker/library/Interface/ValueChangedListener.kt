// Stand-in for com.travijuu.numberpicker.library.Interface.ValueChangedListener (NumberPicker library, not served by the registry).
package com.travijuu.numberpicker.library.Interface

import com.travijuu.numberpicker.library.Enums.ActionEnum

/** Told the new value of a [com.travijuu.numberpicker.library.NumberPicker] and what changed it. */
fun interface ValueChangedListener {
    fun valueChanged(value: Int, action: ActionEnum)
}
