/*
 * Subcomponent that injects BarcodeActivity using ActivityModule and BarcodeActivityModule; the
 * factory must be given the activity before inject is called on it.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.activity;

import app.di.BarcodeActivityModule;
import app.di.ActivityModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import norlator.mobile.wub.de.apothekeelixier.ui.barcode.BarcodeActivity;

/**
 * Module order in this list has no effect on how Dagger resolves bindings.
 */
@Subcomponent(
        modules = {
                ActivityModule.class,
                BarcodeActivityModule.class
        }
)

@ActivityScope
public interface ActivitiesModule_ContributeBarcodeActivity$BarcodeActivitySubcomponent extends AndroidInjector<BarcodeActivity> {

    // create binds the BarcodeActivity instance into this subcomponent's graph.
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<BarcodeActivity> {}
}
