/*
 * Produces AlarmScheduler objects from an Android WorkManager supplied by a provider; get resolves
 * the WorkManager on each call and newInstance builds a new scheduler around it.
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
public final class RepositoryHolderFactory implements Factory<AlarmScheduler> {
  private final Provider<WorkManager> repositoryProvider;

  public RepositoryHolderFactory(Provider<WorkManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AlarmScheduler get() {
    // Whether every scheduler shares one WorkManager depends on the provider's binding, not on
    // this factory.
    return newInstance(repositoryProvider.get());
  }

  public static RepositoryHolderFactory create(
      Provider<WorkManager> repositoryProvider) {
    return new RepositoryHolderFactory(repositoryProvider);
  }

  public static AlarmScheduler newInstance(WorkManager repositoryHolder) {
    return new AlarmScheduler(repositoryHolder);
  }
}
