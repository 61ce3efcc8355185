/*
 * Injects ArTutorialActivity through a subcomponent built from ArTutorialVideoActivityModule and
 * ActivityModule; a caller first obtains it from the factory with the activity, then calls inject
 * on that activity.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.activity;

import app.di.ArTutorialVideoActivityModule;
import app.di.ActivityModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import norlator.mobile.wub.de.apothekeelixier.ui.ar.ArTutorialActivity;

@Subcomponent(
        modules = {
                ArTutorialVideoActivityModule.class,
                ActivityModule.class
        }
)

@ActivityScope
public interface ActivitiesModule_ContributeArTutorialVideoActivityInjector$ArTutorialActivitySubcomponent extends AndroidInjector<ArTutorialActivity> {

    // create receives the activity as a bound instance for the graph.
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ArTutorialActivity> {}
}
