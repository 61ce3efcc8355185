/*
 * Enables or disables the fragment's makeReservationComment input layout according to each Boolean
 * received, fetching the layout through findViewCached each time.
 */
package reservation

import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import norlator.mobile.wub.de.apothekeelixier.ui.customview.ExtendedInputLayout

class EnabledHandler(private val fragment: MakeReservationFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        applyEnabled(p1)
    }

    private fun applyEnabled(enabled: Boolean) {
        fragment.findViewCached<ExtendedInputLayout>(ViewIds.makeReservationComment).isEnabled = enabled
    }
}
