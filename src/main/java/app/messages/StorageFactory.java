/*
 * Creates OnboardingStatusUseCase around an OnboardingState fetched from the provider on each
 * get(). It shares its dependency type with PreferencesFactory. Unlike that factory's output, this
 * use case is not among the values ServiceRegistryFactory collects.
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
public final class StorageFactory implements Factory<OnboardingStatusUseCase> {
  private final Provider<OnboardingState> storageProvider;

  public StorageFactory(Provider<OnboardingState> storageProvider) {
    this.storageProvider = storageProvider;
  }

  public static StorageFactory create(Provider<OnboardingState> storageProvider) {
    return new StorageFactory(storageProvider);
  }

  public static OnboardingStatusUseCase newInstance(OnboardingState storage) {
    return new OnboardingStatusUseCase(storage);
  }

  @Override
  public OnboardingStatusUseCase get() {
    return newInstance(storageProvider.get());
  }
}
