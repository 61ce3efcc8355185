/*
 * Supplies PeriodicWorkCompletable instances by combining an Android WorkManager and an
 * UpdateScheduler taken from two providers. The static create method wraps the providers, get
 * resolves both on each call, and newInstance builds the object, so a caller that already holds
 * both dependencies can call newInstance directly.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import androidx.work.WorkManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CombinedProviderFactory implements Factory<PeriodicWorkCompletable> {
  private final Provider<WorkManager> repositoryProvider;

  private final Provider<UpdateScheduler> serviceProvider;

  public CombinedProviderFactory(Provider<WorkManager> repositoryProvider,
      Provider<UpdateScheduler> serviceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PeriodicWorkCompletable get() {
    // A new PeriodicWorkCompletable is built on every call; whether the WorkManager is shared
    // depends only on the provider passed in.
    return newInstance(repositoryProvider.get(), serviceProvider.get());
  }

  public static CombinedProviderFactory create(
      Provider<WorkManager> repositoryProvider,
      Provider<UpdateScheduler> serviceProvider) {
    return new CombinedProviderFactory(repositoryProvider, serviceProvider);
  }

  public static PeriodicWorkCompletable newInstance(WorkManager repository,
      UpdateScheduler service) {
    return new PeriodicWorkCompletable(repository, service);
  }
}
