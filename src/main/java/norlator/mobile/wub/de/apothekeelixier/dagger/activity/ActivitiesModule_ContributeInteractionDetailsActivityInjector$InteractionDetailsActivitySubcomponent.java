/*
 * Subcomponent injecting InteractionDetailsActivity from InteractionDetailsActivityModule,
 * ActivityModule and BarcodeModule; the activity is handed to the factory, and inject then
 * populates it with bindings from these modules and the parent component.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.activity;

import app.di.BarcodeModule;
import app.di.ActivityModule;
import app.di.InteractionDetailsActivityModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.InteractionDetailsActivity;

/**
 * A type bound in more than one of these three modules would make the graph fail with a duplicate
 * binding.
 */
@Subcomponent(
        modules = {
                InteractionDetailsActivityModule.class,
                ActivityModule.class,
                BarcodeModule.class
        }
)

@ActivityScope
public interface ActivitiesModule_ContributeInteractionDetailsActivityInjector$InteractionDetailsActivitySubcomponent extends AndroidInjector<InteractionDetailsActivity> {

    // create binds the activity so modules can depend on it.
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<InteractionDetailsActivity> {}
}
