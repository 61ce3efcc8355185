package onboarding;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.onboarding.OnboardingActivity;

@DaggerGenerated
@QualifierMetadata
public final class OnboardingActivityInjector implements MembersInjector<OnboardingActivity> {
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.modules.onboarding.OnboardingActivity.onboardingManager")
  public static void setOnboardingManager(OnboardingActivity instance,
      OnboardingState onboardingManager) {
    instance.onboardingManager = onboardingManager;
  }
}
