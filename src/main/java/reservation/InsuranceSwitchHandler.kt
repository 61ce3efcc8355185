/*
 * Shows an insurance type on the fragment's uiInsuranceTypeSwitch.
 */
package reservation

import androidx.appcompat.widget.SwitchCompat
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import norlator.mobile.wub.de.apothekeelixier.modules.user.domain.InsuranceType

class InsuranceSwitchHandler(private val fragment: MakeReservationFragment) : (InsuranceType?) -> Unit {
    override fun invoke(p1: InsuranceType?) {
        applyInsuranceSwitch(p1)
    }

    private fun applyInsuranceSwitch(insuranceType: InsuranceType?) {
        // The switch is checked for anything but PRIVATE, so null also checks it: PRIVATE gives
        // false, while null or any other type gives true.
        fragment.findViewCached<SwitchCompat>(ViewIds.uiInsuranceTypeSwitch).isChecked =
            insuranceType != InsuranceType.PRIVATE
    }
}
