/*
 * Subcomponent injecting PharmacySearchActivityL, separate from the PharmacySearchActivity one and
 * using PharmacySearchActivityLModule plus ActivityModule; the activity is bound through the
 * factory before inject.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.activity;

import app.di.PharmacySearchActivityLModule;
import app.di.ActivityModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import norlator.mobile.wub.de.apothekeelixier.ui.pharmacysearch.PharmacySearchActivityL;

/**
 * Scoped bindings here are kept per subcomponent, so per activity instance.
 */
@Subcomponent(
        modules = {
                PharmacySearchActivityLModule.class,
                ActivityModule.class
        }
)

@ActivityScope
public interface ActivitiesModule_ContributePharmacySearchActivityLInjector$PharmacySearchActivityLSubcomponent extends AndroidInjector<PharmacySearchActivityL> {

    // Factory that receives the PharmacySearchActivityL.
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PharmacySearchActivityL> {}
}
