/*
 * Dagger subcomponent that injects members into NoPharmacyDialogFragment; its nested factory takes
 * the fragment instance and returns the injector that fills it.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.activity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.melrerel.NoPharmacyDialogFragment;

@Subcomponent
public interface StartActivityModule_ContributeAvoNoPharmacyDialogFragment$NoAvOPharmacyDialogFragmentSubcomponent extends AndroidInjector<NoPharmacyDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NoPharmacyDialogFragment> {}

}
