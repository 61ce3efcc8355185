/*
 * Tells whether an entry can be selected; the warning case carries a reason annotated to lie in
 * 1..3.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local

import androidx.annotation.IntRange

sealed class SelectionState{
    object Selectable:SelectionState()
    data class SelectableWithWarning(@IntRange(
            from = 1,
            to = 3
    )  val reason: Int):SelectionState()
    object NotSelectable:SelectionState()
}
