package app.di

import androidx.appcompat.app.AppCompatActivity
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import norlator.mobile.wub.de.apothekeelixier.ui.EmergencyDetailsPharmacyActivity
import pelmelin.EmergencyDalreZoFragment

/**
 * The [EmergencyDetailsPharmacyActivity] and the injector of the emergency pharmacy's details it shows.
 * Internal, as [EmergencyDalreZoFragment] is.
 */
@Module
internal abstract class EmergencyDetailsPharmacyActivityModule {

    /**
     * Bindings that ask for AppCompatActivity get this activity.
     */
    @Binds
    abstract fun bindActivity(activity: EmergencyDetailsPharmacyActivity): AppCompatActivity

    /**
     * Because this fragment type is internal, the module must stay internal as well.
     */
    @ContributesAndroidInjector
    abstract fun contributeEmergencyDalreZoFragment(): EmergencyDalreZoFragment
}
