/*
 * Supplies TrackingStateUseCase instances through the Dagger Factory interface. Each get() asks
 * both providers for a TrackingPreferences and a TrackingAllowedUseCase and passes them to
 * newInstance, which calls the constructor. Every call therefore builds a new use case. The static
 * create and newInstance methods let callers wire the factory, or build the object directly,
 * without going through get().
 */
package app.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.context.TrackingPreferences;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiServiceFactory implements Factory<TrackingStateUseCase> {
  /**
   * Despite its name, this provider supplies the TrackingPreferences, which is the first
   * constructor argument.
   */
  private final Provider<TrackingPreferences> serviceProvider;

  /**
   * Supplies the TrackingAllowedUseCase, which is the second constructor argument.
   */
  private final Provider<TrackingAllowedUseCase> cacheProvider;

  public ApiServiceFactory(Provider<TrackingPreferences> serviceProvider,
      Provider<TrackingAllowedUseCase> cacheProvider) {
    this.serviceProvider = serviceProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public TrackingStateUseCase get() {
    // Both providers are queried again on every call, in constructor order: preferences first,
    // then the allowed-check use case.
    return newInstance(serviceProvider.get(), cacheProvider.get());
  }

  public static ApiServiceFactory create(Provider<TrackingPreferences> serviceProvider,
      Provider<TrackingAllowedUseCase> cacheProvider) {
    return new ApiServiceFactory(serviceProvider, cacheProvider);
  }

  public static TrackingStateUseCase newInstance(TrackingPreferences service,
      TrackingAllowedUseCase cache) {
    return new TrackingStateUseCase(service, cache);
  }
}
