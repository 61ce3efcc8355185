/*
 * Creates an OnboardingState from a Context, asking the context provider on each get() call. The
 * qualifier metadata names an application-level Context and the scope metadata names an
 * application scope. This class keeps no instance, so every get() or newOnboardingManager call
 * constructs a new OnboardingState.
 */
package onboarding;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication")
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
public final class OnboardingManagerFactory implements Factory<OnboardingState> {
  private final Provider<Context> contextProvider;

  public OnboardingManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OnboardingState get() {
    return newOnboardingManager(contextProvider.get());
  }

  public static OnboardingManagerFactory create(Provider<Context> contextProvider) {
    return new OnboardingManagerFactory(contextProvider);
  }

  public static OnboardingState newOnboardingManager(Context context) {
    return new OnboardingState(context);
  }
}
