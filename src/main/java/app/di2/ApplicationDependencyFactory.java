package app.di2;

import android.app.Application;

import app.futures.ApplicationDependency;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.util.NullChecks;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationDependencyFactory implements Factory<ApplicationDependency> {
  private final LocalBroadcastModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationDependencyFactory(LocalBroadcastModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApplicationDependency get() {
    return provideApplicationDependency(module, applicationProvider.get());
  }

  public static ApplicationDependencyFactory create(LocalBroadcastModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationDependencyFactory(module, applicationProvider);
  }

  public static ApplicationDependency provideApplicationDependency(LocalBroadcastModule module,
      Application application) {
    return NullChecks.checkNotNullFromProvides(module.provideLocalBroadcastManager(application));
  }
}
