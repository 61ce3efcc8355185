/*
 * Subcomponent injecting BaseActivity from BaseActivityModule and ActivityModule, with the
 * activity bound through the factory and scoped bindings held per subcomponent.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.activity;

import app.di.BaseActivityModule;
import app.di.ActivityModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseActivity;

/**
 * Bindings in these modules may also depend on anything the parent component exposes.
 */
@Subcomponent(
        modules = {
                BaseActivityModule.class,
                ActivityModule.class
        }
)

@ActivityScope
public interface ActivitiesModule_ContributeBaseActivityInjector$BaseActivitySubcomponent extends AndroidInjector<BaseActivity> {

    // Factory producing the injector for one BaseActivity instance.
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<BaseActivity> {}
}
