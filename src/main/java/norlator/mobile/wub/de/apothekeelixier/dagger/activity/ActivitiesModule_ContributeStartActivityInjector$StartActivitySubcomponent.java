/*
 * Subcomponent that injects StartActivity using StartActivityModule and ActivityModule, with the
 * activity supplied to the factory before inject runs.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.activity;

import app.di.ActivityModule;
import app.di.StartActivityModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import norlator.mobile.wub.de.apothekeelixier.ui.start.StartActivity;

@Subcomponent(
        modules = {
                StartActivityModule.class,
                ActivityModule.class
        }
)

@ActivityScope
public interface ActivitiesModule_ContributeStartActivityInjector$StartActivitySubcomponent extends AndroidInjector<StartActivity> {

    // Factory producing the injector for one StartActivity.
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<StartActivity> {}
}
