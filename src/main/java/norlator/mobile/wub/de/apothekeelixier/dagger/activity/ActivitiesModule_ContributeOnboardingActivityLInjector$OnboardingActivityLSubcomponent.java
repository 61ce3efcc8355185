/*
 * Subcomponent that injects OnboardingActivityL, kept apart from the OnboardingActivity one and
 * using OnboardingActivityLModule with ActivityModule; the factory binds the activity before
 * inject.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.activity;

import app.di.OnboardingActivityLModule;
import app.di.ActivityModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import norlator.mobile.wub.de.apothekeelixier.modules.onboarding.OnboardingActivityL;

/**
 * Scoped bindings live once per created subcomponent.
 */
@Subcomponent(
        modules = {
                OnboardingActivityLModule.class,
                ActivityModule.class
        }
)

@ActivityScope
public interface ActivitiesModule_ContributeOnboardingActivityLInjector$OnboardingActivityLSubcomponent extends AndroidInjector<OnboardingActivityL> {

    // The OnboardingActivityL passed to create is bound as an instance.
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<OnboardingActivityL> {}
}
