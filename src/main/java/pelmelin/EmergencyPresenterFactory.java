/*
 * Creates PelmeLinViewModel instances from six dependencies: a current location source, a location
 * permission stream, a location-enabled check, a cluster bounds single, an emergency pharmacy
 * search and the DeviceType. The constructor and create only store providers. get pulls one value
 * from each provider and hands them to newInstance, which calls the view model constructor with
 * the same argument order. newInstance can also be called directly with ready values, bypassing
 * the providers.
 */
package pelmelin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType;

import app.pharmacy.injection.CurrentLocationSource;
import app.streams.ClusterBoundsSingle;
import app.streams.EmergencyPharmacySearch;
import app.streams.LocationEnabledCheck;
import app.streams.LocationPermissionStream;

import javax.inject.Provider;

/**
 * The annotation records the activity scope named in its string. This class keeps no cache itself,
 * so any reuse of one view model within that scope has to come from whatever wraps this factory.
 */
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class EmergencyPresenterFactory implements Factory<PelmeLinViewModel> {
  private final Provider<CurrentLocationSource> currentLocationSourceProvider;

  private final Provider<LocationPermissionStream> locationPermissionStreamProvider;

  private final Provider<LocationEnabledCheck> locationEnabledCheckProvider;

  private final Provider<ClusterBoundsSingle> clusterBoundsSingleProvider;

  private final Provider<EmergencyPharmacySearch> emergencyPharmacySearchProvider;

  private final Provider<DeviceType> deviceTypeProvider;

  /**
   * Stores the providers without calling them, so building the factory triggers none of the
   * location or search dependencies.
   */
  public EmergencyPresenterFactory(Provider<CurrentLocationSource> currentLocationSourceProvider,
      Provider<LocationPermissionStream> locationPermissionStreamProvider,
      Provider<LocationEnabledCheck> locationEnabledCheckProvider,
      Provider<ClusterBoundsSingle> clusterBoundsSingleProvider,
      Provider<EmergencyPharmacySearch> emergencyPharmacySearchProvider,
      Provider<DeviceType> deviceTypeProvider) {
    this.currentLocationSourceProvider = currentLocationSourceProvider;
    this.locationPermissionStreamProvider = locationPermissionStreamProvider;
    this.locationEnabledCheckProvider = locationEnabledCheckProvider;
    this.clusterBoundsSingleProvider = clusterBoundsSingleProvider;
    this.emergencyPharmacySearchProvider = emergencyPharmacySearchProvider;
    this.deviceTypeProvider = deviceTypeProvider;
  }

  @Override
  public PelmeLinViewModel get() {
    return newInstance(currentLocationSourceProvider.get(), locationPermissionStreamProvider.get(), locationEnabledCheckProvider.get(), clusterBoundsSingleProvider.get(), emergencyPharmacySearchProvider.get(), deviceTypeProvider.get());
  }

  /**
   * Same as the constructor; it exists so callers can obtain the factory without using new.
   */
  public static EmergencyPresenterFactory create(
      Provider<CurrentLocationSource> currentLocationSourceProvider,
      Provider<LocationPermissionStream> locationPermissionStreamProvider,
      Provider<LocationEnabledCheck> locationEnabledCheckProvider,
      Provider<ClusterBoundsSingle> clusterBoundsSingleProvider,
      Provider<EmergencyPharmacySearch> emergencyPharmacySearchProvider,
      Provider<DeviceType> deviceTypeProvider) {
    return new EmergencyPresenterFactory(currentLocationSourceProvider, locationPermissionStreamProvider, locationEnabledCheckProvider, clusterBoundsSingleProvider, emergencyPharmacySearchProvider, deviceTypeProvider);
  }

  /**
   * The arguments go to the constructor positionally. All six types differ, so swapping two of
   * them does not compile.
   */
  public static PelmeLinViewModel newInstance(
      CurrentLocationSource currentLocationSource,
      LocationPermissionStream locationPermissionStream, LocationEnabledCheck locationEnabledCheck,
      ClusterBoundsSingle clusterBoundsSingle,
      EmergencyPharmacySearch emergencyPharmacySearch, DeviceType deviceType) {
    return new PelmeLinViewModel(currentLocationSource, locationPermissionStream, locationEnabledCheck, clusterBoundsSingle, emergencyPharmacySearch, deviceType);
  }
}
