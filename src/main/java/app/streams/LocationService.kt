/*
 * Provides the user's location as a Single. It tries the current location, falls back to the last
 * known one, and fails when neither yields a value.
 */
package app.streams

import android.location.Location
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import norlator.mobile.wub.de.apothekeelixier.modules.locationManager.LocationManager
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Single
import javax.inject.Inject

class LocationService @Inject constructor(
    private val locationManager: LocationManager
) : IoMainSingle0<Location> {

    /**
     * The fallback is used both when the first Maybe errors and when it completes empty.
     */
    private infix fun <T> Maybe<T>.withFallback(maybe: MaybeSource<T>): Maybe<T> =
        onErrorResumeNext(maybe)
            .switchIfEmpty(maybe)

    override fun unscheduledStream(): Single<Location> =
        ((locationManager.currentLocation) withFallback (locationManager.lastKnowLocation))
            .switchIfEmpty(Single.error(Throwable("Could not acquire user location")))
}
