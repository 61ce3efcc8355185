/*
 * Builds a Maybe that finds the current location, looks up the emergency pharmacies on duty around
 * it at the given time, adds their distances from the user and emits the closest one. The three
 * injected sources are chained in that order with flatMap, so an error in any step ends the stream
 * with that error.
 */
package app.pharmacy.streams

import app.pharmacy.injection.CurrentLocationSource
import app.pharmacy.injection.EmergencyPharmacyByCoordinates
import app.streams.DistanceComparator
import app.streams.NearbyEmergencyPharmacies
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.emergency.EmergencyPharmacy
import io.reactivex.Maybe
import java.util.Calendar
import javax.inject.Inject

/**
 * Finds the emergency pharmacy on duty at the given time that is nearest to the user's current location.
 */
class NearestEmergencyPharmacyUseCase @Inject constructor(
    private val userCurrentLocationUseCase: CurrentLocationSource,
    private val findEmergencyPharmacyUseCase: EmergencyPharmacyByCoordinates,
    private val calculateUserDistancesToPharmaciesUseCase: NearbyEmergencyPharmacies
) : (Long) -> Maybe<EmergencyPharmacy> {

    /**
     * The milliseconds become a Calendar for the lookup. The pharmacies are sorted with
     * DistanceComparator and the first one is emitted; an empty list completes the Maybe without a
     * value.
     */
    override fun invoke(timeInMillis: Long): Maybe<EmergencyPharmacy> =
        userCurrentLocationUseCase
            .unscheduledStream()
            .flatMap { location ->
                findEmergencyPharmacyUseCase.unscheduledStream(
                    location.latitude,
                    location.longitude,
                    Calendar.getInstance().apply { this.timeInMillis = timeInMillis }
                )
            }
            .flatMap(calculateUserDistancesToPharmaciesUseCase::unscheduledStream)
            .flatMapMaybe { pharmacies ->
                pharmacies.sortedWith(DistanceComparator()).firstOrNull()
                    ?.let { Maybe.just(it) } ?: Maybe.empty()
            }
}
