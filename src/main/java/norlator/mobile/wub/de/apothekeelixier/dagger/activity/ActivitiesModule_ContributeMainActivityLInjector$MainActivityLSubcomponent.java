/*
 * Subcomponent for MainActivityL, with the same module set as MainActivity except that
 * MainActivityLModule replaces MainActivityModule; the activity goes to the factory before inject
 * is called.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.activity;

import app.di.MainActivityLModule;
import app.di.AlsaRiaModule;
import app.di.BarcodeModule;
import app.di.ActivityModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import norlator.mobile.wub.de.apothekeelixier.ui.main.MainActivityL;

/**
 * Scoped bindings from these four modules are created once per subcomponent instance.
 */
@Subcomponent(
        modules = {
                MainActivityLModule.class,
                AlsaRiaModule.class,
                BarcodeModule.class,
                ActivityModule.class
        }
)

@ActivityScope
public interface ActivitiesModule_ContributeMainActivityLInjector$MainActivityLSubcomponent extends AndroidInjector<MainActivityL> {

    // Factory whose create takes the MainActivityL.
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MainActivityL> {}
}
