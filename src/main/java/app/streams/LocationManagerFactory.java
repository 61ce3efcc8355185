/*
 * Supplies LocationEnabledCheck objects by wrapping a LocationManager taken from a provider at
 * request time.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.locationManager.LocationManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocationManagerFactory implements Factory<LocationEnabledCheck> {
  private final Provider<LocationManager> locationManagerProvider;

  public LocationManagerFactory(Provider<LocationManager> locationManagerProvider) {
    this.locationManagerProvider = locationManagerProvider;
  }

  /**
   * Asks the provider for a LocationManager and builds a new check on every call; an identical
   * manager across calls depends on how the LocationManager binding is scoped.
   */
  @Override
  public LocationEnabledCheck get() {
    return newInstance(locationManagerProvider.get());
  }

  public static LocationManagerFactory create(Provider<LocationManager> locationManagerProvider) {
    return new LocationManagerFactory(locationManagerProvider);
  }

  /**
   * Builds straight from a given LocationManager, skipping the graph.
   */
  public static LocationEnabledCheck newInstance(LocationManager locationManager) {
    return new LocationEnabledCheck(locationManager);
  }
}
