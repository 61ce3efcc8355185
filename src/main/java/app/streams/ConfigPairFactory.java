/*
 * Creates PharmacyStorageScheduler instances from a LocalPharmacySearchStorage and a
 * PeriodicWorkCompletable. The constructor or create() stores the two providers, and they are
 * consulted only inside get(), once each per call, so every get() yields a fresh scheduler.
 * newPharmacyStorageScheduler skips the providers for callers that already hold both parts.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ConfigPairFactory implements Factory<PharmacyStorageScheduler> {
  /**
   * The provider is kept rather than its value, so resolution waits until each get().
   */
  private final Provider<LocalPharmacySearchStorage> localPharmacySearchStorageProvider;

  private final Provider<PeriodicWorkCompletable> periodicWorkCompletableProvider;

  public ConfigPairFactory(
      Provider<LocalPharmacySearchStorage> localPharmacySearchStorageProvider,
      Provider<PeriodicWorkCompletable> periodicWorkCompletableProvider) {
    this.localPharmacySearchStorageProvider = localPharmacySearchStorageProvider;
    this.periodicWorkCompletableProvider = periodicWorkCompletableProvider;
  }

  @Override
  public PharmacyStorageScheduler get() {
    // Storage is fetched before the periodic work, matching the constructor's parameter order;
    // swapping them would not compile because the types differ.
    return new PharmacyStorageScheduler(
        localPharmacySearchStorageProvider.get(), periodicWorkCompletableProvider.get());
  }

  public static ConfigPairFactory create(
      Provider<LocalPharmacySearchStorage> localPharmacySearchStorageProvider,
      Provider<PeriodicWorkCompletable> periodicWorkCompletableProvider) {
    return new ConfigPairFactory(localPharmacySearchStorageProvider, periodicWorkCompletableProvider);
  }

  /**
   * Proxies {@link PharmacyStorageScheduler#PharmacyStorageScheduler(LocalPharmacySearchStorage,
   * PeriodicWorkCompletable)}.
   */
  public static PharmacyStorageScheduler newPharmacyStorageScheduler(
      LocalPharmacySearchStorage localPharmacySearchStorage,
      PeriodicWorkCompletable periodicWorkCompletable) {
    return new PharmacyStorageScheduler(localPharmacySearchStorage, periodicWorkCompletable);
  }
}
