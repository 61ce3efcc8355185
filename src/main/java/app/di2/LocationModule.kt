/*
 * Binds the LocationManager interface to LocationManagerImpl and supplies an RxLocation built on
 * the application context. Neither provider is scoped, so every injection site gets a new
 * RxLocation.
 */
package app.di2

import android.content.Context
import app.location.di.LocationManagerImpl
import com.patloew.rxlocation.RxLocation
import dagger.Module
import dagger.Provides
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication
import norlator.mobile.wub.de.apothekeelixier.modules.locationManager.LocationManager
import java.util.concurrent.TimeUnit

@Module
class LocationModule {
    @Provides
    fun provideLocationManager(playServicesLocationManager: LocationManagerImpl): LocationManager {
        return playServicesLocationManager
    }

    @Provides
    fun provideReactiveLocationProvider(@ForApplication context: Context): RxLocation {
        return RxLocation(context).apply {
            // Without this default, location requests made through this instance would carry no
            // ten-second limit.
            setDefaultTimeout(LOCATION_REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        }
    }

    companion object {
        /**
         * Interpreted in seconds only because TimeUnit.SECONDS is passed alongside it.
         */
        private const val LOCATION_REQUEST_TIMEOUT_SECONDS = 10L
    }
}
