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
public final class RepositoryProviderFactory implements Factory<ScheduleAlarms> {
  private final Provider<ApplicationDependency> repositoryProvider;

  public RepositoryProviderFactory(Provider<ApplicationDependency> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ScheduleAlarms get() {
    return newInstance(repositoryProvider.get());
  }

  public static RepositoryProviderFactory create(
      Provider<ApplicationDependency> repositoryProvider) {
    return new RepositoryProviderFactory(repositoryProvider);
  }

  public static ScheduleAlarms newInstance(ApplicationDependency repository) {
    return new ScheduleAlarms(repository);
  }
}
