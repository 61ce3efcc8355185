/*
 * Subcomponent injecting MainActivity from four modules, MainActivityModule, AlsaRiaModule,
 * BarcodeModule and ActivityModule, together with parent bindings; its factory binds the activity
 * and inject then sets the fields.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.activity;

import app.di.MainActivityModule;
import app.di.AlsaRiaModule;
import app.di.BarcodeModule;
import app.di.ActivityModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import norlator.mobile.wub.de.apothekeelixier.ui.main.MainActivity;

/**
 * Every type requested by MainActivity must be bound exactly once across these modules and the
 * parent graph.
 */
@Subcomponent(
        modules = {
                MainActivityModule.class,
                AlsaRiaModule.class,
                BarcodeModule.class,
                ActivityModule.class
        }
)

@ActivityScope
public interface ActivitiesModule_ContributeMainActivityInjector$MainActivitySubcomponent extends AndroidInjector<MainActivity> {

    // create binds the MainActivity instance for the modules.
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MainActivity> {}
}
