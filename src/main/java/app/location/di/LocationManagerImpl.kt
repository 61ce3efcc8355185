/*
 * Application-scoped location source. isLocationEnabled checks the network and GPS providers in
 * turn, and both location getters return the firstLocation stream from RxLocation.
 */
package app.location.di

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import app.torvania.support.Logger
import app.location.firstLocation as locationStream
import com.patloew.rxlocation.RxLocation
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication
import norlator.mobile.wub.de.apothekeelixier.modules.locationManager.LocationManager
import io.reactivex.Maybe
import javax.inject.Inject

@ApplicationScope
class LocationManagerImpl @Inject constructor(
    @ForApplication private val context: Context,
    private val rxLocation: RxLocation
) : LocationManager {

    override fun isLocationEnabled(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager

        // Network is checked before GPS, and each status is logged. The first enabled provider
        // ends the loop with true, and false is returned only when both providers are off.
        PROVIDERS.forEach {

            val isProviderEnabled = locationManager.isProviderEnabled(it)
            Logger.info("Provider name = $it status = $isProviderEnabled")

            if (isProviderEnabled) {
                return true
            }
        }

        return false
    }

    /**
     * The permission lint check is suppressed, so callers must hold location permission before
     * subscribing. The current and last-known calls build the same stream.
     */
    @SuppressLint("MissingPermission")
    override fun getCurrentLocation(): Maybe<Location> = rxLocation.locationStream()

    @SuppressLint("MissingPermission")
    override fun getLastKnowLocation(): Maybe<Location> = rxLocation.locationStream()

    companion object {
        private val PROVIDERS = listOf(
            android.location.LocationManager.NETWORK_PROVIDER,
            android.location.LocationManager.GPS_PROVIDER
        )
    }
}
