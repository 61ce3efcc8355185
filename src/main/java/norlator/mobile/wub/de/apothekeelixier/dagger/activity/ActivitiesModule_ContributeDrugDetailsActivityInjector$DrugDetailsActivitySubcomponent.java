/*
 * Dagger subcomponent for DrugDetailsActivity: the factory binds the activity instance, after
 * which inject resolves its dependencies from DrugDetailsActivityModule, ActivityModule and the
 * parent graph.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.activity;

import app.di.ActivityModule;
import app.di.DrugDetailsActivityModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.DrugDetailsActivity;

/**
 * Scoped bindings from these modules are reused only within this one subcomponent.
 */
@Subcomponent(
        modules = {
                DrugDetailsActivityModule.class,
                ActivityModule.class
        }
)

@ActivityScope
public interface ActivitiesModule_ContributeDrugDetailsActivityInjector$DrugDetailsActivitySubcomponent extends AndroidInjector<DrugDetailsActivity> {

    // Factory building the injector for a given DrugDetailsActivity.
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<DrugDetailsActivity> {}
}
