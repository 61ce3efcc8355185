/*
 * Builds the dependency graph and injects it into this application object, then runs one-time
 * startup work in onCreate: the security provider, app directories, logging, date-time setup,
 * version reset, OpenCV loading, app-start recording and a custom-configured WorkManager. The
 * injected device type detector is also exposed statically.
 */
package norlator.mobile.wub.de.apothekeelixier

import android.content.Context
import android.view.ViewConfiguration
import androidx.multidex.MultiDex
import androidx.work.Configuration
import com.jakewharton.threetenabp.AndroidThreeTen as AppInitializer
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import androidx.work.WorkManager
import norlator.mobile.wub.de.apothekeelixier.dagger.application.AppComponent
import norlator.mobile.wub.de.apothekeelixier.dagger.application.DaggerAppComponent
import norlator.mobile.wub.de.apothekeelixier.modules.security.business.AppStateObserver
import app.ui.helpers.logDebug
import org.opencv.android.OpenCVLoader
import com.google.android.gms.common.GooglePlayServicesRepairableException
import app.update.UpdateChecker
import app.torvania.support.AppPaths
import app.torvania.support.DeviceTypeDetector
import app.torvania.support.Logger
import app.context.TrackingPreferences
import workers.AppWorkerFactory
import javax.inject.Inject

open class App : DaggerApplication() {

    lateinit var component: AppComponent

    @Inject
    lateinit var securityStateManager: AppStateObserver

    @Inject
    lateinit var sM: DeviceTypeDetector

    @Inject
    lateinit var workerFactory: AppWorkerFactory

    @Inject
    lateinit var ratingManager: UpdateChecker

    @Inject
    lateinit var trackingRepository: TrackingPreferences

    /**
     * Uses reflection to set the private sHasPermanentMenuKey flag of this context's
     * ViewConfiguration to false; if the field is missing or inaccessible, the exception is
     * printed and startup continues.
     */
    private fun disablePermanentMenuKey() {
        try {
            val config = ViewConfiguration.get(this)
            val menuKeyField =
                ViewConfiguration::class.java.getDeclaredField("sHasPermanentMenuKey")
                    .apply {
                        isAccessible = true
                    }
            menuKeyField.setBoolean(config, false)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        component = DaggerAppComponent.builder().application(this).build()
        component.inject(this)
        return component
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    /**
     * Asks Google Play services to update the security provider; a repairable Play services
     * problem becomes a user notification rather than stopping startup.
     */
    private fun installSecurityProvider() {
        try {
            ProviderInstaller.installIfNeeded(this)
        } catch (exception: GooglePlayServicesRepairableException) {
            GoogleApiAvailability.getInstance().showErrorNotification(this, exception.connectionStatusCode)
            exception.printStackTrace()
        } finally {
            logDebug(this, "Installing newer provider successful")
        }
    }


    override fun onCreate() {
        super.onCreate()
        installSecurityProvider()
        AppPaths.initDirectories(this)
        Logger.configure(false, false, 0)
        disablePermanentMenuKey()
        AppInitializer.init(this)
        ratingManager.resetForNewVersion()
        // Static copy of the injected detector, assigned only here; reading it before onCreate
        // throws because it is lateinit.
        SCREEN_SIZE_MANAGER = sM

        // OpenCV native loading is attempted in-process, and its outcome is only logged.
        val isInitialized = OpenCVLoader.initDebug()
        logDebug(
            this, if (isInitialized) {
                "OPENCV Initialization successful"
            } else {
                "OPENCV Initialization failed"
            }
        )

        trackingRepository.recordAppStart()

        // WorkManager is initialized by hand with the injected factory, so it creates the app's
        // workers; initialize may run only once per process.
        val config = Configuration.Builder().setWorkerFactory(workerFactory).build()

        WorkManager.initialize(this, config)
    }

    companion object {
        lateinit var SCREEN_SIZE_MANAGER: DeviceTypeDetector
    }
}
