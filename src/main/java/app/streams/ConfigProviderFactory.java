/*
 * Creates UpdateScheduler objects from a single LocalSearchAgeInDays provider, resolving it on
 * each get call and passing the value straight to the constructor through newInstance.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigProviderFactory implements Factory<UpdateScheduler> {
  private final Provider<LocalSearchAgeInDays> configProvider;

  public ConfigProviderFactory(Provider<LocalSearchAgeInDays> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public UpdateScheduler get() {
    // No UpdateScheduler is cached here, so each call returns a distinct object built around
    // whatever the provider returns.
    return newInstance(configProvider.get());
  }

  public static ConfigProviderFactory create(Provider<LocalSearchAgeInDays> configProvider) {
    return new ConfigProviderFactory(configProvider);
  }

  public static UpdateScheduler newInstance(LocalSearchAgeInDays config) {
    return new UpdateScheduler(config);
  }
}
