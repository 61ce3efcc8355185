/*
 * Copies each received string, null included, into the text of the input layout with id
 * uiInsuranceNumber on the fragment.
 */
package reservation

import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import norlator.mobile.wub.de.apothekeelixier.ui.customview.ExtendedInputLayout

class NoteTextHandler(private val fragment: MakeReservationFragment) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        fragment.findViewCached<ExtendedInputLayout>(ViewIds.uiInsuranceNumber).text = p1
    }
}
