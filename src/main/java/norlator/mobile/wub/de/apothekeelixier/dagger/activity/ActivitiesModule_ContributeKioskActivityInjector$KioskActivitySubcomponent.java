/*
 * Subcomponent that injects KioskActivity from KioskActivityModule and ActivityModule, with the
 * activity supplied through its factory before inject.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.activity;

import app.di.KioskActivityModule;
import app.di.ActivityModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import norlator.mobile.wub.de.apothekeelixier.ui.kiosk.KioskActivity;

@Subcomponent(
        modules = {
                KioskActivityModule.class,
                ActivityModule.class
        }
)

@ActivityScope
public interface ActivitiesModule_ContributeKioskActivityInjector$KioskActivitySubcomponent extends AndroidInjector<KioskActivity> {

    // Factory creating the injector for that activity.
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<KioskActivity> {}
}
