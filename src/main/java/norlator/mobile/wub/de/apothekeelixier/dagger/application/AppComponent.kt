/*
 * Builds the application-wide Dagger graph under ApplicationScope from the listed modules, with
 * Android injection support from AndroidSupportInjectionModule. The nested Builder takes the App
 * instance, and build() returns the component. The inject methods then perform members injection:
 * each fills the @Inject fields and methods of an object that Dagger did not construct itself,
 * using bindings from this graph. Every object passed in gets the same application-scoped
 * instances.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.application

import bindings.ExtraBindingsModule
import bindings.FeatureBindingsModule
import bindings.ViewModelModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import dagger.android.support.AndroidSupportInjectionModule
import cyvovik.providers.CyvoVikModule
import norlator.mobile.wub.de.apothekeelixier.App
import norlator.mobile.wub.de.apothekeelixier.dagger.application.network.HomeScreenModule
import norlator.mobile.wub.de.apothekeelixier.dagger.application.network.NetworkModule
import norlator.mobile.wub.de.apothekeelixier.dagger.application.network.NetworkModule2
import norlator.mobile.wub.de.apothekeelixier.modules.planner.business.reboot.RebootReceiver
import norlator.mobile.wub.de.apothekeelixier.modules.planner.notifications.ReminderAlarmReceiver
import norlator.mobile.wub.de.apothekeelixier.modules.planner.notifications.RescheduleAlarmsWork
import norlator.mobile.wub.de.apothekeelixier.modules.planner.notifications.RescheduleCalendarWork
import app.di2.AppModule
import app.di2.ArModule
import app.di2.ArticleModule
import app.di2.CustomerCooperationsModule
import app.di2.DrugModule
import app.di2.EmptyModule
import app.di2.EmptyModule2
import app.di2.GsonModule
import app.di2.InteractionModule
import app.di2.IssueModule
import app.di2.LocationModule
import app.di2.MagazinesModule
import app.di2.PharmacyModule
import app.di2.IxtaNoModule
import app.di2.PreorderServiceModule
import app.di2.ReminderModule
import app.di2.ServiceModule
import app.di2.SimpleContentModule
import app.di2.UserManagerModule
import app.di2.VoiceModule
import injection.FeatureModule
import app.di.MoshiModule
import app.di3.RepositoryModule

/**
 * [App] Component
 *
 *
 */
@ApplicationScope
@Component(modules = [
    ViewModelModule::class,
    RepositoryModule::class,
    FeatureBindingsModule::class,
    NetworkModule::class,
    NetworkModule2::class,
    FeatureModule::class,
    AndroidSupportInjectionModule::class,
    IssueModule::class,
    ArticleModule::class,
    DrugModule::class,
    MagazinesModule::class,
    PharmacyModule::class,
    SimpleContentModule::class,
    PreorderServiceModule::class,
    VoiceModule::class,
    InteractionModule::class,
    ServiceModule::class,
    CustomerCooperationsModule::class,
    CyvoVikModule::class,
    UserManagerModule::class,
    GsonModule::class,
    IxtaNoModule::class,
    ReminderModule::class,
    EmptyModule2::class,
    EmptyModule::class,
    LocationModule::class,
    ArModule::class,
    ExtraBindingsModule::class,
    MoshiModule::class,
    AppModule::class,
    HomeScreenModule::class])
/**
 * Extending AndroidInjector<DaggerApplication> adds an inject(DaggerApplication) method alongside
 * the explicit overloads below.
 */
interface AppComponent : AndroidInjector<DaggerApplication> {

    /**
     * Members injection only, so App's injected fields stay unset until this call has run.
     */
    fun inject(app: App)

    /**
     * Each overload matches one exact parameter type, so a subclass would need its own method or
     * its subclass fields are not injected.
     */
    fun inject(reminderAlarmReceiver: ReminderAlarmReceiver)

    fun inject(bootReciever: RebootReceiver)

    fun inject(work: RescheduleAlarmsWork)

    fun inject(work: RescheduleCalendarWork)

    /**
     * Dagger generates this builder, and the app obtains the component only through it.
     */
    @Component.Builder
    interface Builder {
        // @BindsInstance exposes the given App as a binding to every module; the generated build()
        // throws IllegalStateException if it was never set.
        @BindsInstance fun application(app: App): Builder

        fun build(): AppComponent
    }
}
