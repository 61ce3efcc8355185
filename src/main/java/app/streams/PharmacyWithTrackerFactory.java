/*
 * Builds GetCurrentPharmacyUseCase objects from a PharmacyManager and a TrackingManager. This use
 * case is the input that PharmacyStateFactory and PharmacyPairFactory take. get() resolves both
 * providers per call, and newGetCurrentPharmacyUseCase builds from instances already held.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.business.PharmacyManager;

import javax.inject.Provider;

import app.tracking.TrackingManager;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class PharmacyWithTrackerFactory implements Factory<GetCurrentPharmacyUseCase> {
  private final Provider<PharmacyManager> managerProvider;

  private final Provider<TrackingManager> trackerProvider;

  public PharmacyWithTrackerFactory(
      Provider<PharmacyManager> managerProvider, Provider<TrackingManager> trackerProvider) {
    this.managerProvider = managerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public GetCurrentPharmacyUseCase get() {
    // The manager provider is asked before the tracker provider, matching the order of the
    // constructor's parameters.
    return new GetCurrentPharmacyUseCase(managerProvider.get(), trackerProvider.get());
  }

  public static PharmacyWithTrackerFactory create(
      Provider<PharmacyManager> managerProvider, Provider<TrackingManager> trackerProvider) {
    return new PharmacyWithTrackerFactory(managerProvider, trackerProvider);
  }

  /** Proxies {@link GetCurrentPharmacyUseCase#GetCurrentPharmacyUseCase(PharmacyManager, TrackingManager)}. */
  public static GetCurrentPharmacyUseCase newGetCurrentPharmacyUseCase(
      PharmacyManager pharmacyManager, TrackingManager analyticsTracker) {
    // The TrackingManager arrives here under the name analyticsTracker but fills the same second
    // slot as the tracker provider's value does in get().
    return new GetCurrentPharmacyUseCase(pharmacyManager, analyticsTracker);
  }
}
