/*
 * Subcomponent that supplies ArVideoActivity with its dependencies from ArVideoActivityModule,
 * ActivityModule and the parent graph, after the factory has bound the activity.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.activity;

import app.di.ArVideoActivityModule;
import app.di.ActivityModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import norlator.mobile.wub.de.apothekeelixier.ui.arvideo.ArVideoActivity;

/**
 * ActivityModule appears in every activity subcomponent here, alongside one module for the
 * specific screen.
 */
@Subcomponent(
        modules = {
                ArVideoActivityModule.class,
                ActivityModule.class
        }
)

@ActivityScope
public interface ActivitiesModule_ContributeArVideoActivityInjector$ArVideoActivitySubcomponent extends AndroidInjector<ArVideoActivity> {

    // Factory whose create takes the ArVideoActivity to be injected.
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ArVideoActivity> {}
}
