/*
 * Subcomponent that injects DebugActivity with bindings from DebugActivityModule and
 * ActivityModule; its factory receives the activity first, then inject sets its fields.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.activity;

import app.di.ActivityModule;
import app.di.DebugActivityModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.DebugActivity;

@Subcomponent(
        modules = {
                DebugActivityModule.class,
                ActivityModule.class
        }
)

@ActivityScope
public interface ActivitiesModule_ContributeDebugActivityInjector$DebugActivitySubcomponent extends AndroidInjector<DebugActivity> {

    // The instance passed to create is available as a binding.
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<DebugActivity> {}
}
