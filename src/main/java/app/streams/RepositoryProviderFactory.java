/*
 * Creates ScheduleAlarms objects around an Android WorkManager from a provider, resolving it on
 * each get call and building a new ScheduleAlarms through newInstance.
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
public final class RepositoryProviderFactory implements Factory<ScheduleAlarms> {
  private final Provider<WorkManager> repositoryProvider;

  public RepositoryProviderFactory(Provider<WorkManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ScheduleAlarms get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Returns a new factory each time; the provider is stored but not called until get runs.
   */
  public static RepositoryProviderFactory create(
      Provider<WorkManager> repositoryProvider) {
    return new RepositoryProviderFactory(repositoryProvider);
  }

  public static ScheduleAlarms newInstance(WorkManager repository) {
    return new ScheduleAlarms(repository);
  }
}
