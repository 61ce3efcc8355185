/*
 * Dagger factory that wraps a LocationManager in a new LocationService. get() resolves the
 * LocationManager provider on every call and passes the result to newInstance. create() and the
 * constructor only keep the provider.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import norlator.mobile.wub.de.apothekeelixier.modules.locationManager.LocationManager;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class LocationServiceFactory implements Factory<LocationService> {
  private final Provider<LocationManager> provider;

  public LocationServiceFactory(Provider<LocationManager> provider) {
    this.provider = provider;
  }

  @Override
  public LocationService get() {
    // Resolution is deferred to this call, so the LocationManager is fetched only when a
    // LocationService is requested.
    return newInstance(provider.get());
  }

  public static LocationServiceFactory create(Provider<LocationManager> provider) {
    return new LocationServiceFactory(provider);
  }

  public static LocationService newInstance(
      LocationManager locationAndAddressServiceManager) {
    return new LocationService(locationAndAddressServiceManager);
  }
}
