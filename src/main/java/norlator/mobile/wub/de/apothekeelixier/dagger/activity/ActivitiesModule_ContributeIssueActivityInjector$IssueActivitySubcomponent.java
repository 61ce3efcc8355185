/*
 * Subcomponent that injects IssueActivity using IssueActivityModule and ActivityModule; callers
 * create it from the factory with the activity and then call inject on it.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.activity;

import app.di.IssueActivityModule;
import app.di.ActivityModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import norlator.mobile.wub.de.apothekeelixier.ui.norlator.issue.IssueActivity;

@Subcomponent(
        modules = {
                IssueActivityModule.class,
                ActivityModule.class
        }
)

@ActivityScope
public interface ActivitiesModule_ContributeIssueActivityInjector$IssueActivitySubcomponent extends AndroidInjector<IssueActivity> {

    // Factory that takes the IssueActivity to bind.
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<IssueActivity> {}
}
