/*
 * Dagger subcomponent that fills the fields of an AddToCartActivity from AddToCartActivityModule,
 * ActivityModule and the bindings of its parent component.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.activity;

import app.di.AddToCartActivityModule;
import app.di.ActivityModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.AddToCartActivity;

@Subcomponent(
        modules = {
                AddToCartActivityModule.class,
                ActivityModule.class
        }
)

@ActivityScope
public interface ActivitiesModule_ContributeAddToCartActivityInjector$AddToCartActivitySubcomponent extends AndroidInjector<AddToCartActivity> {

    // Call create with the activity first, then inject on that same activity; the passed instance
    // is bound for the modules to use.
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AddToCartActivity> {}
}
