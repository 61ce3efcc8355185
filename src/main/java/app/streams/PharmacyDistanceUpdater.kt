/*
 * Maps a user location to a copy of the pharmacy list in which each pharmacy's distance from that
 * location is filled in.
 */
package app.streams

import android.location.Location
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.emergency.EmergencyPharmacy

class PharmacyDistanceUpdater(
        private val pharmacies: List<EmergencyPharmacy>,
        private val owner: NearbyEmergencyPharmacies
) : (Location) -> List<EmergencyPharmacy> {

    override fun invoke(userLocation: Location): List<EmergencyPharmacy> {
        return pharmacies.map { pharmacy ->
            val emergencyPharmacyLocation = pharmacy.location.geoLocation
            // A missing or not-real geo location gets -1.0, which differs from the 0.0 that
            // NearbyEmergencyPharmacies uses on error.
            val distance: Double = if (emergencyPharmacyLocation != null && emergencyPharmacyLocation.isRealLocation()) {
                owner.distanceCalculator.invoke(emergencyPharmacyLocation, userLocation)
            } else {
               -1.0
            }
            pharmacy.copy(
                    location = pharmacy.location.copy(distance = distance)
            )
        }
    }
}
