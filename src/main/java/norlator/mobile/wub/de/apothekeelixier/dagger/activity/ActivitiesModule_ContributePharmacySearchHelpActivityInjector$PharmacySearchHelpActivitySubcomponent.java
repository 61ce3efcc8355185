/*
 * Subcomponent that injects PharmacySearchHelpActivity from PharmacySearchHelpActivityModule and
 * ActivityModule; the factory receives the activity first, and inject then resolves its
 * dependencies including parent bindings.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.activity;

import app.di.PharmacySearchHelpActivityModule;
import app.di.ActivityModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import norlator.mobile.wub.de.apothekeelixier.ui.pharmacysearchhelp.PharmacySearchHelpActivity;

@Subcomponent(
        modules = {
                PharmacySearchHelpActivityModule.class,
                ActivityModule.class
        }
)

@ActivityScope
public interface ActivitiesModule_ContributePharmacySearchHelpActivityInjector$PharmacySearchHelpActivitySubcomponent extends AndroidInjector<PharmacySearchHelpActivity> {

    // create binds the help activity for modules to request.
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PharmacySearchHelpActivity> {}
}
