/*
 * Emits the nearest open emergency pharmacy only when location permission is granted, the current
 * pharmacy has emergency search enabled, and that pharmacy is closed right now. Control runs from
 * the permission stream through the current-pharmacy lookup to the nearest-pharmacy search. Any
 * failed condition completes empty instead of emitting.
 */
package app.pharmacy.streams

import app.streams.GetCurrentPharmacyUseCase
import app.streams.LocationPermissionStream as LocationPermissionUseCase
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainMaybe0
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.emergency.EmergencyPharmacy
import io.reactivex.Maybe
import java.util.Calendar
import javax.inject.Inject

class EmergencyPharmacyStream
@Inject constructor(
    private val getCurrentPharmacyUseCase: GetCurrentPharmacyUseCase,
    private val loadNearestOpenEmergencyPharmacyUseCase: NearestEmergencyPharmacyUseCase,
    private val hasLocationPermissionUseCase: LocationPermissionUseCase
) : IoMainMaybe0<EmergencyPharmacy> {

    override fun unscheduledStream() =
        hasLocationPermissionUseCase
            .unscheduledStream()
            .flatMapMaybe { hasPermissions ->
                if (!hasPermissions)
                    Maybe.empty()
                else
                    loadEmergencyPharmacy()
            }

    private fun loadEmergencyPharmacy(): Maybe<EmergencyPharmacy> =
        getCurrentPharmacyUseCase
            .observePharmacy()
            .flatMapMaybe { pharmacy ->
                if (pharmacy.appConfig.emergencyPharmacySearch.enabled && !pharmacy.openingHours.isOpen(currentCalendar()))
                    // The calendar is read a second time here, so the timestamp passed to the
                    // search can be slightly later than the instant used for the closed check.
                    loadNearestOpenEmergencyPharmacyUseCase(currentCalendar().timeInMillis)
                else
                    Maybe.empty()
            }

    private fun currentCalendar(): Calendar =
        Calendar.getInstance()

}
