/*
 * Builds OnboardingMessageUseCase on top of an OnboardingState read from the provider each time
 * get() runs. StorageFactory takes the same OnboardingState dependency for
 * OnboardingStatusUseCase. This factory's output is the sixth argument ServiceRegistryFactory
 * hands to MessageUseCases.
 */
package app.messages;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import onboarding.OnboardingState;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferencesFactory implements Factory<OnboardingMessageUseCase> {
  private final Provider<OnboardingState> preferencesProvider;

  public PreferencesFactory(Provider<OnboardingState> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static PreferencesFactory create(Provider<OnboardingState> preferencesProvider) {
    return new PreferencesFactory(preferencesProvider);
  }

  public static OnboardingMessageUseCase newInstance(OnboardingState preferences) {
    return new OnboardingMessageUseCase(preferences);
  }

  @Override
  public OnboardingMessageUseCase get() {
    return newInstance(preferencesProvider.get());
  }
}
