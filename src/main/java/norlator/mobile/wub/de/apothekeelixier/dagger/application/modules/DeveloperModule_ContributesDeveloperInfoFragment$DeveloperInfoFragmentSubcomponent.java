/*
 * Dagger subcomponent that injects members into DeveloperFragment; its nested factory receives the
 * fragment instance and returns the injector that fills it.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.application.modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.developer.DeveloperFragment;

@Subcomponent
public interface DeveloperModule_ContributesDeveloperInfoFragment$DeveloperInfoFragmentSubcomponent extends AndroidInjector<DeveloperFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeveloperFragment> {
    }
}
