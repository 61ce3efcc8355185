/*
 * Dagger subcomponent that injects members into CreateCalendarEventFragment, using only the parent
 * component's bindings; its nested factory receives the fragment instance and returns its
 * injector.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.application.modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.calendar.CreateCalendarEventFragment;

@Subcomponent
public interface PreorderFragmentModule_ContributeCreateCalendarEventFragment$CreateCalendarEventFragmentSubcomponent extends AndroidInjector<CreateCalendarEventFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreateCalendarEventFragment> {
    }
}
