/*
 * Searches emergency pharmacies by free text for a given date, using PharmacyManager's text
 * overload. Only the unscheduled stream of the IoMainSingle2 contract is supplied, and no
 * scheduling is added here.
 */
package app.pharmacy.injection

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle2
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.business.PharmacyManager
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.emergency.EmergencyPharmacy

import io.reactivex.Single

import java.util.Calendar

import javax.inject.Inject

class EmergencyPharmacySearch @Inject constructor(
    private val pharmacyManager: PharmacyManager
) : IoMainSingle2<List<EmergencyPharmacy>, String, Calendar> {
    override fun unscheduledStream(searchText: String, currentDate: Calendar): Single<List<EmergencyPharmacy>> =
        pharmacyManager.getEmergencyPharmacies(searchText, currentDate)
}
