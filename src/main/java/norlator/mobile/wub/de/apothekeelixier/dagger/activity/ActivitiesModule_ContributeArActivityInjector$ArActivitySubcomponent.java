/*
 * Subcomponent that injects ArActivity, combining FragmentManagerModule with the shared
 * ActivityModule; its factory takes the activity before inject populates its fields.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.activity;

import app.di.FragmentManagerModule;
import app.di.ActivityModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import norlator.mobile.wub.de.apothekeelixier.ui.ar.ArActivity;

/**
 * Scoped bindings here live as long as this subcomponent, one set per ArActivity instance.
 */
@Subcomponent(
        modules = {
                FragmentManagerModule.class,
                ActivityModule.class
        }
)

@ActivityScope
public interface ActivitiesModule_ContributeArActivityInjector$ArActivitySubcomponent extends AndroidInjector<ArActivity> {

    // create binds the given ArActivity so module methods can request it as a dependency.
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ArActivity> {}
}
