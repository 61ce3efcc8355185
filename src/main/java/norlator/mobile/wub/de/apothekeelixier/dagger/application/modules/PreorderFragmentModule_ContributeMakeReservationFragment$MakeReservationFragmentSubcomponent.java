/*
 * Dagger subcomponent that injects MakeReservationFragment, adding MakeReservationFormatModule's
 * bindings to those of the parent component; its nested factory takes the fragment instance and
 * builds the injector for it.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.application.modules;

import app.di2.MakeReservationFormatModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import reservation.MakeReservationFragment;

@Subcomponent(modules = {MakeReservationFormatModule.class})
public interface PreorderFragmentModule_ContributeMakeReservationFragment$MakeReservationFragmentSubcomponent extends AndroidInjector<MakeReservationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MakeReservationFragment> {
    }
}
