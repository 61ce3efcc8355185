/*
 * Supplies the app's Android system services and objects, plus a few app-wide objects and use
 * cases, to the Dagger graph. Most are built from the injected Application, so they all share its
 * context. The @ApplicationScope providers (SharedPreferences and the event bus) run once per
 * component, and every consumer gets that same instance. The unscoped providers run again on each
 * injection. Including ActivitiesModule and ServicesModule means a component that installs this
 * module also gets their injector bindings.
 */
package injection

import android.app.ActivityManager
import android.app.Application
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.location.Geocoder
import android.provider.Settings
import androidx.biometric.BiometricManager
import app.events.EventBusWrapper
import app.streams.AlarmCancelUseCase
import app.streams.AlarmScheduler
import app.streams.PharmacyReminderStream
import app.streams.ScheduleAlarms
import app.torvania.support.DeviceTypeDetector
import calendar.GrantPermissionNotification
import calendar.PermissionsChecker
import calendar.ScheduleAlarmsUseCaseImpl
import calendar.ScheduleCalendarUseCaseImpl
import dagger.Module
import dagger.Provides
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivitiesModule
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication
import norlator.mobile.wub.de.apothekeelixier.dagger.application.PhoneId
import norlator.mobile.wub.de.apothekeelixier.dagger.service.ServicesModule
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.ScheduleAlarmsUseCase
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.ScheduleCalendarUseCase
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import androidx.work.WorkManager

/**
 * App-wide services of the platform and the app, and the injectors of the activities and services.
 */
@Module(includes = [ActivitiesModule::class, ServicesModule::class])
class FeatureModule {

    @Provides
    @ForApplication
    fun provideApplicationContext(application: Application): Context = application

    /**
     * Unscoped, so deviceTypeDetector.deviceType is read again for each injection rather than
     * fixed once.
     */
    @Provides
    fun provideDeviceType(deviceTypeDetector: DeviceTypeDetector): DeviceType = deviceTypeDetector.deviceType

    /**
     * The cast to NotificationManager matches the type that getSystemService returns for
     * NOTIFICATION_SERVICE.
     */
    @Provides
    fun provideNotificationManager(application: Application): NotificationManager =
        application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Provides
    @ForApplication
    fun provideActivityManager(application: Application): ActivityManager =
        application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    @Provides
    fun provideContentResolver(application: Application): ContentResolver = application.contentResolver

    @Provides
    fun provideAssetManager(application: Application): AssetManager = application.assets

    /**
     * Unscoped, so each injection gets a new Geocoder built on the application context.
     */
    @Provides
    fun provideGeocoder(application: Application): Geocoder = Geocoder(application)

    /**
     * BiometricManager.from wraps the application context, and a new wrapper is created each time
     * this is injected.
     */
    @Provides
    fun provideBiometricManager(application: Application): BiometricManager = BiometricManager.from(application)

    /** The store of the chosen pharmacy and its setup. */
    @Provides
    @ApplicationScope
    fun provideSharedPreferences(application: Application): SharedPreferences =
        application.getSharedPreferences("pharmacy", Context.MODE_PRIVATE)

    @Provides
    @PhoneId
    fun providePhoneId(application: Application): String =
        Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID)

    /**
     * Scoped to the application so that everything posting to the bus and everything subscribing
     * to it share one instance. A second instance would keep posts from reaching subscribers on
     * the other one.
     */
    @Provides
    @ApplicationScope
    fun provideEventBusWrapper(): EventBusWrapper = EventBusWrapper()

    /**
     * Passes the six collaborators to ScheduleAlarmsUseCaseImpl by position, in the order of its
     * constructor. The parameter names here do not match their types, so the types decide what
     * Dagger supplies to each one.
     */
    @Provides
    fun provideScheduleAlarmsUseCase(
        hasPermissions: PermissionsChecker,
        cancelAllAlarmsUseCase: AlarmCancelUseCase,
        rescheduleRemindersUseCase: AlarmScheduler,
        userCanUseRemindersUseCase: PharmacyReminderStream,
        createGrantPermissionsNotification: GrantPermissionNotification,
        rescheduleRemindersInOneHourUseCase: ScheduleAlarms
    ): ScheduleAlarmsUseCase = ScheduleAlarmsUseCaseImpl(
        hasPermissions,
        cancelAllAlarmsUseCase,
        rescheduleRemindersUseCase,
        userCanUseRemindersUseCase,
        createGrantPermissionsNotification,
        rescheduleRemindersInOneHourUseCase
    )

    /**
     * The WorkManager must be provided elsewhere in the graph, or the component fails to build.
     */
    @Provides
    fun provideScheduleCalendarUseCase(workManager: WorkManager): ScheduleCalendarUseCase =
        ScheduleCalendarUseCaseImpl(workManager)
}
