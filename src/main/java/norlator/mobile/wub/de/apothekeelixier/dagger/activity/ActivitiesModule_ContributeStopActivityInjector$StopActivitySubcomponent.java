/*
 * Subcomponent that injects StopActivity with bindings from StopActivityModule, ActivityModule and
 * the parent graph, once the factory has bound the activity.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.activity;

import app.di.ActivityModule;
import app.di.StopActivityModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import norlator.mobile.wub.de.apothekeelixier.ui.StopActivity;

/**
 * Scoped bindings live as long as this subcomponent.
 */
@Subcomponent(
        modules = {
                StopActivityModule.class,
                ActivityModule.class
        }
)

@ActivityScope
public interface ActivitiesModule_ContributeStopActivityInjector$StopActivitySubcomponent extends AndroidInjector<StopActivity> {

    // create takes the StopActivity as a bound instance.
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<StopActivity> {}
}
