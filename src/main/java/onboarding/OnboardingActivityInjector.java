/*
 * Fills the onboarding state field of an OnboardingActivity. injectMembers asks the provider for
 * one value per call and passes it to the static setter, which writes it straight into the field
 * without any check.
 */
package onboarding;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import norlator.mobile.wub.de.apothekeelixier.modules.onboarding.OnboardingActivity;

@DaggerGenerated
@QualifierMetadata
public final class OnboardingActivityInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<OnboardingState> onboardingManagerProvider;

  public OnboardingActivityInjector(Provider<OnboardingState> onboardingManagerProvider) {
    this.onboardingManagerProvider = onboardingManagerProvider;
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // Calling this again on the same activity asks the provider anew and overwrites the earlier
    // value.
    setOnboardingManager(instance, onboardingManagerProvider.get());
  }
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.modules.onboarding.OnboardingActivity.onboardingManager")
  public static void setOnboardingManager(OnboardingActivity instance,
      OnboardingState onboardingManager) {
    instance.onboardingManager = onboardingManager;
  }
}
