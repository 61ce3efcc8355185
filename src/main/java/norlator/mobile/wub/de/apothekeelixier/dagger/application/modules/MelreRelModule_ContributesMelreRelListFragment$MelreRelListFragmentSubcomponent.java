/*
 * Dagger subcomponent that injects members into MelreRelListFragment; its nested factory receives
 * the fragment instance and returns the injector that fills it.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.application.modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.melrerel.MelreRelListFragment;

@Subcomponent
public interface MelreRelModule_ContributesMelreRelListFragment$MelreRelListFragmentSubcomponent extends AndroidInjector<MelreRelListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MelreRelListFragment> {
    }
}
