/*
 * Subcomponent for IssueActivityV2, separate from the one for IssueActivity, drawing on
 * IssueActivityV2Module and ActivityModule; the factory binds the activity before inject runs.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.activity;

import app.di.IssueActivityV2Module;
import app.di.ActivityModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import norlator.mobile.wub.de.apothekeelixier.ui.new_norlator.issue.IssueActivityV2;

/**
 * Scoped bindings here exist once per created subcomponent.
 */
@Subcomponent(
        modules = {
                IssueActivityV2Module.class,
                ActivityModule.class
        }
)

@ActivityScope
public interface ActivitiesModule_ContributeIssueActivityV2Injector$IssueActivityV2Subcomponent extends AndroidInjector<IssueActivityV2> {

    // create receives the IssueActivityV2 instance as a bound value.
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<IssueActivityV2> {}
}
