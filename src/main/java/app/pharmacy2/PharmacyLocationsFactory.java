/*
 * Dagger factory that produces a PharmacySearchManager from a pharmacy search service, a pharmacy
 * locations service and a CooperationThemeRepository. get() pulls one value from each provider on
 * every call and forwards them to newInstance in that order. create only wraps the providers into
 * a new factory. This class caches no built manager.
 */
package app.pharmacy2;

import app.cooperation.CooperationThemeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.endpoints.PharmacySearchService;
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacylocations.PharmacyLocationsService;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
public final class PharmacyLocationsFactory implements Factory<PharmacySearchManager> {
  private final Provider<PharmacySearchService> pharmacySearchServiceProvider;

  private final Provider<PharmacyLocationsService> pharmacyLocationsServiceProvider;

  /**
   * Yields the CooperationThemeRepository that becomes the manager's third constructor argument.
   */
  private final Provider<CooperationThemeRepository> configStoreProvider;

  public PharmacyLocationsFactory(
      Provider<PharmacySearchService> pharmacySearchServiceProvider,
      Provider<PharmacyLocationsService> pharmacyLocationsServiceProvider,
      Provider<CooperationThemeRepository> configStoreProvider) {
    this.pharmacySearchServiceProvider = pharmacySearchServiceProvider;
    this.pharmacyLocationsServiceProvider = pharmacyLocationsServiceProvider;
    this.configStoreProvider = configStoreProvider;
  }

  @Override
  public PharmacySearchManager get() {
    // Providers are resolved left to right: the search service first, then the locations service,
    // then the config store. A new manager is built on every call.
    return newInstance(
        pharmacySearchServiceProvider.get(),
        pharmacyLocationsServiceProvider.get(),
        configStoreProvider.get());
  }

  public static PharmacyLocationsFactory create(
      Provider<PharmacySearchService> pharmacySearchServiceProvider,
      Provider<PharmacyLocationsService> pharmacyLocationsServiceProvider,
      Provider<CooperationThemeRepository> configStoreProvider) {
    return new PharmacyLocationsFactory(
        pharmacySearchServiceProvider,
        pharmacyLocationsServiceProvider,
        configStoreProvider);
  }

  /**
   * Static entry point that skips the providers and calls the PharmacySearchManager constructor
   * directly with the given objects.
   */
  public static PharmacySearchManager newInstance(
      PharmacySearchService pharmacySearchService,
      PharmacyLocationsService pharmacyLocationsService,
      CooperationThemeRepository configStore) {
    return new PharmacySearchManager(pharmacySearchService, pharmacyLocationsService, configStore);
  }
}
