/*
 * Creates ZipCodeGeocoder objects from an Android Geocoder supplied by a provider. create() and
 * the constructor only keep the provider, and get() resolves it and delegates to newInstance() for
 * a new wrapper each time.
 */
package app.pharmacy.injection;

import android.location.Geocoder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GeocoderHelperFactory implements Factory<ZipCodeGeocoder> {
  private final Provider<Geocoder> geocoderProvider;

  public GeocoderHelperFactory(Provider<Geocoder> geocoderProvider) {
    this.geocoderProvider = geocoderProvider;
  }

  public static GeocoderHelperFactory create(Provider<Geocoder> geocoderProvider) {
    return new GeocoderHelperFactory(geocoderProvider);
  }

  public static ZipCodeGeocoder newInstance(Geocoder geocoder) {
    return new ZipCodeGeocoder(geocoder);
  }

  @Override
  public ZipCodeGeocoder get() {

    // The Geocoder is fetched lazily here rather than in the constructor, so constructing the
    // factory does not require a Geocoder yet.
    return newInstance(geocoderProvider.get());
  }
}
