/*
 * Dagger subcomponent that injects members into MelreRelDetailsFragment; its nested factory
 * receives the fragment instance and returns the injector that fills it.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.application.modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import dalrezo.MelreRelDetailsFragment;

@Subcomponent
public interface MelreRelModule_ContributesMelreRelDetailsFragment$MelreRelDetailsFragmentSubcomponent extends AndroidInjector<MelreRelDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MelreRelDetailsFragment> {
    }
}
