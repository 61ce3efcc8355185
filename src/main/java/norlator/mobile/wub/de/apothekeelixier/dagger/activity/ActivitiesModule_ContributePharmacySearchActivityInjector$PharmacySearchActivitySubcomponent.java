/*
 * Dagger subcomponent for PharmacySearchActivity: the factory takes the activity, and inject fills
 * its fields from PharmacySearchActivityModule, ActivityModule and parent bindings.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.activity;

import app.di.PharmacySearchActivityModule;
import app.di.ActivityModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import norlator.mobile.wub.de.apothekeelixier.ui.pharmacysearch.PharmacySearchActivity;

@Subcomponent(
        modules = {
                PharmacySearchActivityModule.class,
                ActivityModule.class
        }
)

@ActivityScope
public interface ActivitiesModule_ContributePharmacySearchActivityInjector$PharmacySearchActivitySubcomponent extends AndroidInjector<PharmacySearchActivity> {

    // create binds the PharmacySearchActivity instance.
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PharmacySearchActivity> {}
}
