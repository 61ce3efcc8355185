/*
 * Subcomponent that injects CartContentsActivity from three modules, PreorderActivityModule,
 * ActivityModule and BarcodeModule, plus parent bindings; the activity is bound through the
 * factory before inject runs.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.activity;

import app.di.BarcodeModule;
import app.di.ActivityModule;

import app.di2.PreorderActivityModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.cartcontents.phone.CartContentsActivity;

/**
 * Each binding may be provided by only one of these modules, or Dagger rejects the graph as a
 * duplicate.
 */
@Subcomponent(
        modules = {
                PreorderActivityModule.class,
                ActivityModule.class,
                BarcodeModule.class
        }
)

@ActivityScope
public interface ActivitiesModule_ContributeCartContentsActivity$CartContentsActivitySubcomponent extends AndroidInjector<CartContentsActivity> {

    // create takes the CartContentsActivity and returns its injector.
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CartContentsActivity> {}
}
