package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.business.PharmacyManager;

import javax.inject.Provider;

import app.tracking.AnalyticsTracker;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class PharmacyWithTrackerFactory implements Factory<GetCurrentPharmacyUseCase> {
  private final Provider<PharmacyManager> managerProvider;

  private final Provider<AnalyticsTracker> trackerProvider;

  public PharmacyWithTrackerFactory(
      Provider<PharmacyManager> managerProvider, Provider<AnalyticsTracker> trackerProvider) {
    this.managerProvider = managerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public GetCurrentPharmacyUseCase get() {
    return new GetCurrentPharmacyUseCase(managerProvider.get(), trackerProvider.get());
  }

  public static PharmacyWithTrackerFactory create(
      Provider<PharmacyManager> managerProvider, Provider<AnalyticsTracker> trackerProvider) {
    return new PharmacyWithTrackerFactory(managerProvider, trackerProvider);
  }

  /** Proxies {@link GetCurrentPharmacyUseCase#GetCurrentPharmacyUseCase(PharmacyManager, AnalyticsTracker)}. */
  public static GetCurrentPharmacyUseCase newGetCurrentPharmacyUseCase(
      PharmacyManager pharmacyManager, AnalyticsTracker analyticsTracker) {
    return new GetCurrentPharmacyUseCase(pharmacyManager, analyticsTracker);
  }
}
