/*
 * Dagger subcomponent that injects members into SplashScreenDialogFragment; its nested factory
 * takes the fragment instance and returns the injector that fills its fields.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.activity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.dialogs.SplashScreenDialogFragment;

@Subcomponent
public interface StartActivityModule_ContributeSplashScreenDialogFragment$SplashScreenDialogFragmentSubcomponent extends AndroidInjector<SplashScreenDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashScreenDialogFragment> {}
}
