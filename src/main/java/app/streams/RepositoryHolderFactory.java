package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.futures.ApplicationDependency;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryHolderFactory implements Factory<AlarmScheduler> {
  private final Provider<ApplicationDependency> repositoryProvider;

  public RepositoryHolderFactory(Provider<ApplicationDependency> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AlarmScheduler get() {
    return newInstance(repositoryProvider.get());
  }

  public static RepositoryHolderFactory create(
      Provider<ApplicationDependency> repositoryProvider) {
    return new RepositoryHolderFactory(repositoryProvider);
  }

  public static AlarmScheduler newInstance(ApplicationDependency repositoryHolder) {
    return new AlarmScheduler(repositoryHolder);
  }
}
