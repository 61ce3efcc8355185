/*
 * Looks up emergency pharmacies near a coordinate for a given date by delegating to
 * PharmacyManager. Only the unscheduled stream is supplied, taking latitude, longitude and the
 * date in that order as its three inputs.
 */
package app.pharmacy.injection

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle3
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.business.PharmacyManager
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.emergency.EmergencyPharmacy

import io.reactivex.Single

import java.util.Calendar

import javax.inject.Inject

class EmergencyPharmacyByCoordinates @Inject constructor(
    private val pharmacyManager: PharmacyManager
) : IoMainSingle3<List<EmergencyPharmacy>, Double, Double, Calendar> {
    override fun unscheduledStream(
        latitude: Double,
        longitude: Double,
        currentDate: Calendar
    ): Single<List<EmergencyPharmacy>> =
        pharmacyManager.getEmergencyPharmacies(latitude, longitude, currentDate)
}
