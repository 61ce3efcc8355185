package app.di

import androidx.appcompat.app.AppCompatActivity
import app.di2.MelreRelModule
import app.melrerel.MelreRelFragment
import app.melrerel.NoSubscriptionDialog
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import norlator.mobile.wub.de.apothekeelixier.ui.pharmacysearch.PharmacySearchActivity

/**
 * The [PharmacySearchActivity] as the activity of its component, and the injectors of the search it shows.
 */
@Module
abstract class PharmacySearchActivityModule {

    /**
     * Lets anything in this component that asks for an AppCompatActivity receive this
     * PharmacySearchActivity.
     */
    @Binds
    abstract fun bindActivity(activity: PharmacySearchActivity): AppCompatActivity

    /**
     * MelreRelModule is installed only in the fragment's own subcomponent, so its bindings reach
     * the fragment but not the activity.
     */
    @ContributesAndroidInjector(modules = [MelreRelModule::class])
    abstract fun contributeMelreRelFragment(): MelreRelFragment

    /**
     * The dialog gets an injector with no modules of its own beyond the activity's.
     */
    @ContributesAndroidInjector
    abstract fun contributeNoSubscriptionDialog(): NoSubscriptionDialog
}
