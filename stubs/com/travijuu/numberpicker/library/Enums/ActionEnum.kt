// Stand-in for com.travijuu.numberpicker.library.Enums.ActionEnum (NumberPicker library, not served by the registry).
package com.travijuu.numberpicker.library.Enums

/** What changed the value of a [com.travijuu.numberpicker.library.NumberPicker]. */
enum class ActionEnum {
    INCREMENT,
    DECREMENT,
    MANUAL
}
