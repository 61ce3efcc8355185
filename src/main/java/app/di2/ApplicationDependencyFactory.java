/*
 * Supplies a WorkManager by passing the Application from the injected provider to
 * LocalBroadcastModule.provideLocalBroadcastManager. get() resolves the Application and then calls
 * the static method. A component that already holds an Application can call the static method
 * directly and skip the factory instance.
 */
package app.di2;

import android.app.Application;

import androidx.work.WorkManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import dagger.internal.Preconditions;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationDependencyFactory implements Factory<WorkManager> {
  /**
   * Module instance whose method builds the result; it is reused by every get() call.
   */
  private final LocalBroadcastModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationDependencyFactory(LocalBroadcastModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WorkManager get() {
    // Each call asks the provider again and calls the module again, since this factory keeps no
    // instance between calls.
    return provideApplicationDependency(module, applicationProvider.get());
  }

  public static ApplicationDependencyFactory create(LocalBroadcastModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationDependencyFactory(module, applicationProvider);
  }

  public static WorkManager provideApplicationDependency(LocalBroadcastModule module,
      Application application) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideLocalBroadcastManager(application));
  }
}
