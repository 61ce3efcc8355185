/*
 * Sets the checked state of the fragment's uiFreeOfChargeSwitch to each Boolean received, looking
 * the view up through findViewCached on every call.
 */
package reservation

import androidx.appcompat.widget.SwitchCompat
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds

class CheckedHandler(private val fragment: MakeReservationFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        applyChecked(p1)
    }

    private fun applyChecked(checked: Boolean) {
        fragment.findViewCached<SwitchCompat>(ViewIds.uiFreeOfChargeSwitch).isChecked = checked
    }
}
