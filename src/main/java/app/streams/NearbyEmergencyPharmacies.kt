/*
 * Fills in each emergency pharmacy's distance from the user's current location. The location
 * result goes to a PharmacyDistanceUpdater, which reaches the nested DistanceCalculator through
 * this object.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.Location
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.emergency.EmergencyPharmacy
import io.reactivex.Single
import javax.inject.Inject

class NearbyEmergencyPharmacies @Inject constructor(
    private val userCurrentLocationUseCase: LocationService,
    internal val distanceCalculator: DistanceCalculator
) : IoMainSingle<List<EmergencyPharmacy>, List<EmergencyPharmacy>> {

    override fun unscheduledStream(pharmacies: List<EmergencyPharmacy>): Single<List<EmergencyPharmacy>> {
        return userCurrentLocationUseCase.unscheduledStream().map(PharmacyDistanceUpdater(
                pharmacies,
                this
        )).onErrorReturn {
            // If locating the user or computing a distance fails, every pharmacy comes back with a
            // distance of 0.0 instead of an error.
            pharmacies.map { emergencyPharmacy ->
                emergencyPharmacy.copy(
                    location = emergencyPharmacy.location.copy(distance = 0.0)
                )
            }
        }
    }

    class DistanceCalculator @Inject constructor() : (Location, android.location.Location) -> Double {
        override fun invoke(left: Location, right: android.location.Location): Double {
            // Converts the domain location and uses Android's distanceTo, which measures in
            // meters.
            return left.toAndroidLocation("DistanceCalculator").distanceTo(right).toDouble()
        }
    }
}
