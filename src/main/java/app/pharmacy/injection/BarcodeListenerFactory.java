/*
 * Dagger Factory that builds a CurrentLocationSource around a LocationService. The provider stored
 * at construction is resolved on each get(), and the result is passed to newInstance(), which
 * wraps it in a new CurrentLocationSource.
 */
package app.pharmacy.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.streams.LocationService;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BarcodeListenerFactory implements Factory<CurrentLocationSource> {
  private final Provider<LocationService> provider;

  public BarcodeListenerFactory(Provider<LocationService> provider) {
    this.provider = provider;
  }

  public static BarcodeListenerFactory create(
      Provider<LocationService> provider) {
    return new BarcodeListenerFactory(provider);
  }

  public static CurrentLocationSource newInstance(LocationService locationSource) {
    return new CurrentLocationSource(locationSource);
  }

  @Override
  public CurrentLocationSource get() {

    // A new CurrentLocationSource is created per call. The LocationService inside it is whatever
    // the provider returns at that moment.
    return newInstance(provider.get());
  }
}
