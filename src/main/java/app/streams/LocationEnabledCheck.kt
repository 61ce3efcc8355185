/*
 * Wraps the location manager's enabled flag in a Single.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import norlator.mobile.wub.de.apothekeelixier.modules.locationManager.LocationManager
import io.reactivex.Single
import javax.inject.Inject

class LocationEnabledCheck @Inject constructor(private val locationManager: LocationManager) : IoMainSingle0<Boolean> {
    override fun unscheduledStream(): Single<Boolean> {
        // The flag is read when each subscriber subscribes, so every subscription sees the current
        // value rather than one read at construction.
        return Single.fromCallable {
            locationManager.isLocationEnabled
        }
    }
}
