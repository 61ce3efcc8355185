/*
 * Subcomponent for PharmacySearchHelpActivityLand, a separate activity class from
 * PharmacySearchHelpActivity, with its own PharmacySearchHelpActivityLandModule next to
 * ActivityModule; the activity is bound by the factory before inject.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.activity;

import app.di.PharmacySearchHelpActivityLandModule;
import app.di.ActivityModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import norlator.mobile.wub.de.apothekeelixier.ui.pharmacysearchhelp.PharmacySearchHelpActivityLand;

/**
 * Scoped bindings in these modules are held once per created subcomponent.
 */
@Subcomponent(
        modules = {
                PharmacySearchHelpActivityLandModule.class,
                ActivityModule.class
        }
)

@ActivityScope
public interface ActivitiesModule_ContributePharmacySearchHelpActivityLandInjector$PharmacySearchHelpActivityLandSubcomponent extends AndroidInjector<PharmacySearchHelpActivityLand> {

    // Factory whose create takes the PharmacySearchHelpActivityLand instance to inject.
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PharmacySearchHelpActivityLand> {}
}
