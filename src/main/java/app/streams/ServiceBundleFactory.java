/*
 * Assembles the app.streams EmergencyPharmacySearch from four parts: an
 * EmergencyPharmacyByCoordinates, a ZipCodeGeocoder, the app.pharmacy.injection type of the same
 * simple name, and a NearbyEmergencyPharmacies. On every call get() resolves the four providers in
 * that order and builds a new object, and newEmergencyPharmacySearch does the same from ready
 * instances. The two same-named types are kept apart by writing the dependency with its full
 * package.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.pharmacy.injection.EmergencyPharmacyByCoordinates;
import app.pharmacy.injection.ZipCodeGeocoder;

/**
 * The simple name EmergencyPharmacySearch resolves to the class in this package because the other
 * one is not imported. Importing it would shadow this one and change which type the factory
 * declares and builds.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceBundleFactory implements Factory<EmergencyPharmacySearch> {
  private final Provider<EmergencyPharmacyByCoordinates> emergencyPharmacyByCoordinatesProvider;

  private final Provider<ZipCodeGeocoder> zipCodeGeocoderProvider;

  /**
   * Written with its full package name because the simple name already means the class being
   * built; the field name calls it a repository.
   */
  private final Provider<app.pharmacy.injection.EmergencyPharmacySearch> emergencyPharmacyRepositoryProvider;

  private final Provider<NearbyEmergencyPharmacies> nearbyEmergencyPharmaciesProvider;

  public ServiceBundleFactory(
      Provider<EmergencyPharmacyByCoordinates> emergencyPharmacyByCoordinatesProvider,
      Provider<ZipCodeGeocoder> zipCodeGeocoderProvider,
      Provider<app.pharmacy.injection.EmergencyPharmacySearch> emergencyPharmacyRepositoryProvider,
      Provider<NearbyEmergencyPharmacies> nearbyEmergencyPharmaciesProvider) {
    this.emergencyPharmacyByCoordinatesProvider = emergencyPharmacyByCoordinatesProvider;
    this.zipCodeGeocoderProvider = zipCodeGeocoderProvider;
    this.emergencyPharmacyRepositoryProvider = emergencyPharmacyRepositoryProvider;
    this.nearbyEmergencyPharmaciesProvider = nearbyEmergencyPharmaciesProvider;
  }

  @Override
  public EmergencyPharmacySearch get() {
    // Argument order follows the constructor: coordinates source, geocoder, the injection-package
    // search, then nearby pharmacies. All four types differ, so a swap fails to compile.
    return new EmergencyPharmacySearch(
        emergencyPharmacyByCoordinatesProvider.get(),
        zipCodeGeocoderProvider.get(),
        emergencyPharmacyRepositoryProvider.get(),
        nearbyEmergencyPharmaciesProvider.get());
  }

  public static ServiceBundleFactory create(
      Provider<EmergencyPharmacyByCoordinates> emergencyPharmacyByCoordinatesProvider,
      Provider<ZipCodeGeocoder> zipCodeGeocoderProvider,
      Provider<app.pharmacy.injection.EmergencyPharmacySearch> emergencyPharmacyRepositoryProvider,
      Provider<NearbyEmergencyPharmacies> nearbyEmergencyPharmaciesProvider) {
    return new ServiceBundleFactory(
        emergencyPharmacyByCoordinatesProvider,
        zipCodeGeocoderProvider,
        emergencyPharmacyRepositoryProvider,
        nearbyEmergencyPharmaciesProvider);
  }

  /**
   * Proxies {@link EmergencyPharmacySearch#EmergencyPharmacySearch(EmergencyPharmacyByCoordinates,
   * ZipCodeGeocoder, app.pharmacy.injection.EmergencyPharmacySearch, NearbyEmergencyPharmacies)}.
   */
  public static EmergencyPharmacySearch newEmergencyPharmacySearch(
      EmergencyPharmacyByCoordinates emergencyPharmacyByCoordinates,
      ZipCodeGeocoder zipCodeGeocoder,
      app.pharmacy.injection.EmergencyPharmacySearch emergencyPharmacyRepository,
      NearbyEmergencyPharmacies nearbyEmergencyPharmacies) {
    return new EmergencyPharmacySearch(
        emergencyPharmacyByCoordinates,
        zipCodeGeocoder,
        emergencyPharmacyRepository,
        nearbyEmergencyPharmacies);
  }
}
