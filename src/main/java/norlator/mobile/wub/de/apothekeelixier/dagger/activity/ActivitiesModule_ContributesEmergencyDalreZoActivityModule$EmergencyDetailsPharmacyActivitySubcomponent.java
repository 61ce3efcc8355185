/*
 * Subcomponent that injects EmergencyDetailsPharmacyActivity from
 * EmergencyDetailsPharmacyActivityModule and ActivityModule; the type name uses a different
 * wording from the activity it serves, but the injected type is EmergencyDetailsPharmacyActivity.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.activity;

import app.di.ActivityModule;
import app.di.EmergencyDetailsPharmacyActivityModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import norlator.mobile.wub.de.apothekeelixier.ui.EmergencyDetailsPharmacyActivity;

/**
 * Scoped bindings here are created once per subcomponent, one set per activity instance.
 */
@Subcomponent(
        modules = {
                EmergencyDetailsPharmacyActivityModule.class,
                ActivityModule.class
        }
)

@ActivityScope
public interface ActivitiesModule_ContributesEmergencyDalreZoActivityModule$EmergencyDetailsPharmacyActivitySubcomponent extends AndroidInjector<EmergencyDetailsPharmacyActivity> {

    // create binds the activity instance before inject fills its fields.
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<EmergencyDetailsPharmacyActivity> {}
}
