/*
 * Supplies TrackingManager through the Dagger Factory interface, combining three dependencies.
 * Each get() reads the preferences, the state use case and the allowed-check use case from their
 * providers and passes them, in that order, to the TrackingManager constructor. The scope metadata
 * names an application-wide scope, but this class itself returns a new TrackingManager on every
 * get(). Any single-instance caching lies outside it. The other tracking factories build the same
 * dependency types that are fed in here.
 */
package app.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.context.TrackingPreferences;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class AppControllerFactory implements Factory<TrackingManager> {
  /**
   * Supplies the TrackingPreferences, which is the first TrackingManager constructor argument.
   */
  private final Provider<TrackingPreferences> dataSourceProvider;

  /**
   * Supplies the TrackingStateUseCase, the second argument, which is the type ApiServiceFactory
   * builds.
   */
  private final Provider<TrackingStateUseCase> serviceProvider;

  /**
   * Despite its name, this provider supplies the TrackingAllowedUseCase, which is the third
   * argument.
   */
  private final Provider<TrackingAllowedUseCase> pharmacyProvider;

  public AppControllerFactory(Provider<TrackingPreferences> dataSourceProvider,
      Provider<TrackingStateUseCase> serviceProvider,
      Provider<TrackingAllowedUseCase> pharmacyProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.serviceProvider = serviceProvider;
    this.pharmacyProvider = pharmacyProvider;
  }

  @Override
  public TrackingManager get() {
    // Argument order must match the TrackingManager constructor, or the wrong dependency lands in
    // each slot.
    return newInstance(dataSourceProvider.get(), serviceProvider.get(), pharmacyProvider.get());
  }

  public static AppControllerFactory create(Provider<TrackingPreferences> dataSourceProvider,
      Provider<TrackingStateUseCase> serviceProvider,
      Provider<TrackingAllowedUseCase> pharmacyProvider) {
    return new AppControllerFactory(dataSourceProvider, serviceProvider, pharmacyProvider);
  }

  public static TrackingManager newInstance(TrackingPreferences dataSource,
      TrackingStateUseCase service, TrackingAllowedUseCase pharmacy) {
    return new TrackingManager(dataSource, service, pharmacy);
  }
}
