/*
 * Writes out by hand what @ContributesAndroidInjector would generate for the start activity. The
 * activity is bound as AppCompatActivity, and two dialog classes are put into the class-keyed map
 * of injector factories. That map points each class to a subcomponent declared on the module.
 */
package app.di

import androidx.appcompat.app.AppCompatActivity
import app.dialogs.SplashScreenDialogFragment
import app.melrerel.NoPharmacyDialogFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.`StartActivityModule_ContributeAvoNoPharmacyDialogFragment$NoAvOPharmacyDialogFragmentSubcomponent`
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.`StartActivityModule_ContributeSplashScreenDialogFragment$SplashScreenDialogFragmentSubcomponent`
import norlator.mobile.wub.de.apothekeelixier.ui.start.StartActivity

/**
 * The [StartActivity] and the injectors of the dialogs it shows.
 */
@Module(
    subcomponents = [
        `StartActivityModule_ContributeAvoNoPharmacyDialogFragment$NoAvOPharmacyDialogFragmentSubcomponent`::class,
        `StartActivityModule_ContributeSplashScreenDialogFragment$SplashScreenDialogFragmentSubcomponent`::class
    ]
)
abstract class StartActivityModule {

    /**
     * Anything in this component that takes an AppCompatActivity gets the StartActivity.
     */
    @Binds
    abstract fun bindActivity(activity: StartActivity): AppCompatActivity

    /**
     * The factory is keyed by NoPharmacyDialogFragment, so dagger.android picks it when that
     * dialog requests injection. Its Factory can only be bound because the subcomponent is listed
     * in the module's subcomponents.
     */
    @Binds
    @IntoMap
    @ClassKey(NoPharmacyDialogFragment::class)
    abstract fun bindNoPharmacyDialogFragmentInjectorFactory(factory: `StartActivityModule_ContributeAvoNoPharmacyDialogFragment$NoAvOPharmacyDialogFragmentSubcomponent`.Factory): AndroidInjector.Factory<*>

    /**
     * The splash screen dialog follows the same pattern under its own class key.
     */
    @Binds
    @IntoMap
    @ClassKey(SplashScreenDialogFragment::class)
    abstract fun bindSplashScreenDialogFragmentInjectorFactory(factory: `StartActivityModule_ContributeSplashScreenDialogFragment$SplashScreenDialogFragmentSubcomponent`.Factory): AndroidInjector.Factory<*>
}
