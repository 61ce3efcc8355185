/*
 * Supplies StartScreenQueueFactory instances from three inputs: a GetCurrentPharmacyUseCase, a
 * MigrationNeededSingle and an OnboardingState. The constructor only records the providers; get()
 * resolves all three on each call and hands them to newInstance in constructor order. The
 * resulting StartScreenQueueFactory is in turn one of the four inputs that
 * StartScreenQueue_Factory resolves, so this factory sits one level below the queue's own.
 */
package app.factory.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import onboarding.OnboardingState;
import app.streams.GetCurrentPharmacyUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StartScreenQueueFactory_Factory implements Factory<StartScreenQueueFactory> {
  private final Provider<GetCurrentPharmacyUseCase> getCurrentPharmacyUseCaseProvider;

  /**
   * Each get() asks this provider again, so unless the provider itself caches, every
   * StartScreenQueueFactory receives its own MigrationNeededSingle.
   */
  private final Provider<MigrationNeededSingle> migrationNeededSingleProvider;

  private final Provider<OnboardingState> onboardingStateProvider;

  public StartScreenQueueFactory_Factory(
      Provider<GetCurrentPharmacyUseCase> getCurrentPharmacyUseCaseProvider,
      Provider<MigrationNeededSingle> migrationNeededSingleProvider,
      Provider<OnboardingState> onboardingStateProvider) {
    this.getCurrentPharmacyUseCaseProvider = getCurrentPharmacyUseCaseProvider;
    this.migrationNeededSingleProvider = migrationNeededSingleProvider;
    this.onboardingStateProvider = onboardingStateProvider;
  }

  @Override
  public StartScreenQueueFactory get() {
    // Resolution order is pharmacy use case, then migration single, then onboarding state.
    return newInstance(getCurrentPharmacyUseCaseProvider.get(), migrationNeededSingleProvider.get(),
        onboardingStateProvider.get());
  }

  public static StartScreenQueueFactory_Factory create(
      Provider<GetCurrentPharmacyUseCase> getCurrentPharmacyUseCaseProvider,
      Provider<MigrationNeededSingle> migrationNeededSingleProvider,
      Provider<OnboardingState> onboardingStateProvider) {
    return new StartScreenQueueFactory_Factory(getCurrentPharmacyUseCaseProvider,
        migrationNeededSingleProvider, onboardingStateProvider);
  }

  public static StartScreenQueueFactory newInstance(
      GetCurrentPharmacyUseCase getCurrentPharmacyUseCase,
      MigrationNeededSingle migrationNeededSingle, OnboardingState onboardingState) {
    return new StartScreenQueueFactory(getCurrentPharmacyUseCase, migrationNeededSingle, onboardingState);
  }
}
