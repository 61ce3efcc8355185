/*
 * Builds NearbyEmergencyPharmacies objects from a LocationService and the nested
 * DistanceCalculator type. SingletonFactory2 in this package constructs DistanceCalculator with no
 * arguments, so that factory can serve as the second provider here.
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
public final class NestedHolderFactory implements Factory<NearbyEmergencyPharmacies> {
  private final Provider<LocationService> locationServiceProvider;

  /**
   * Holds a provider of NearbyEmergencyPharmacies.DistanceCalculator, the nested type passed
   * second to the constructor.
   */
  private final Provider<NearbyEmergencyPharmacies.DistanceCalculator> distanceCalculatorProvider;

  public NestedHolderFactory(Provider<LocationService> locationServiceProvider,
      Provider<NearbyEmergencyPharmacies.DistanceCalculator> distanceCalculatorProvider) {
    this.locationServiceProvider = locationServiceProvider;
    this.distanceCalculatorProvider = distanceCalculatorProvider;
  }

  /**
   * The location service is resolved before the calculator, and each call yields a new
   * NearbyEmergencyPharmacies.
   */
  @Override
  public NearbyEmergencyPharmacies get() {
    return newInstance(locationServiceProvider.get(), distanceCalculatorProvider.get());
  }

  public static NestedHolderFactory create(Provider<LocationService> locationServiceProvider,
      Provider<NearbyEmergencyPharmacies.DistanceCalculator> distanceCalculatorProvider) {
    return new NestedHolderFactory(locationServiceProvider, distanceCalculatorProvider);
  }

  /**
   * Accepts both collaborators directly so callers can supply their own calculator without the
   * graph.
   */
  public static NearbyEmergencyPharmacies newInstance(LocationService locationService,
      NearbyEmergencyPharmacies.DistanceCalculator distanceCalculator) {
    return new NearbyEmergencyPharmacies(locationService, distanceCalculator);
  }
}
