/*
 * Subcomponent that injects OnboardingActivity with bindings from OnboardingActivityModule,
 * ActivityModule and the parent component, once its factory has bound the activity instance.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.activity;

import app.di.OnboardingActivityModule;
import app.di.ActivityModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import norlator.mobile.wub.de.apothekeelixier.modules.onboarding.OnboardingActivity;

@Subcomponent(
        modules = {
                OnboardingActivityModule.class,
                ActivityModule.class
        }
)

@ActivityScope
public interface ActivitiesModule_ContributeOnboardingActivityInjector$OnboardingActivitySubcomponent extends AndroidInjector<OnboardingActivity> {

    // create returns the injector for the given activity.
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<OnboardingActivity> {}
}
