/*
 * Dagger subcomponent that injects members into MelreRelMapFragment; its nested factory receives
 * the fragment instance and returns the injector that fills it.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.application.modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.melrerel.MelreRelMapFragment;

@Subcomponent
public interface MelreRelModule_ContributesMelreRelMapFragment$MelreRelMapFragmentSubcomponent extends AndroidInjector<MelreRelMapFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MelreRelMapFragment> {
    }
}
