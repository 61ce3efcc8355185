/*
 * Dagger factory that builds PharmacyManagerImpl from six dependencies: the pharmacy and emergency
 * search services, the drug API service, pharmacy storage, app preferences and network status.
 * get() resolves each provider once per call and forwards the values to newInstance in constructor
 * order. create wraps the providers into a new factory. This class itself keeps no built manager,
 * so every get() constructs a new one.
 */
package app.pharmacy2;

import app.torvania.support.AppPreferences;
import app.torvania.support.NetworkUtils;
import app.di.prefs.PharmacyRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.drug.endpoints.DrugApiService;
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.endpoints.EmergencyPharmacySearchService;
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.endpoints.PharmacySearchService;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
public final class PharmacyManagerFactory implements Factory<PharmacyManagerImpl> {
  private final Provider<PharmacySearchService> pharmacySearchServiceProvider;

  private final Provider<EmergencyPharmacySearchService> emergencyPharmacySearchServiceProvider;

  private final Provider<DrugApiService> drugApiServiceProvider;

  /**
   * Yields the PharmacyRepository that the manager uses for its stored pharmacy and setup.
   */
  private final Provider<PharmacyRepository> pharmacyStorageProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * Yields the NetworkUtils that the manager checks for connectivity before it decides whether to
   * refresh.
   */
  private final Provider<NetworkUtils> networkStatusProvider;

  /**
   * Only stores the providers; none of them is asked for a value until get() runs.
   */
  public PharmacyManagerFactory(
      Provider<PharmacySearchService> pharmacySearchServiceProvider,
      Provider<EmergencyPharmacySearchService> emergencyPharmacySearchServiceProvider,
      Provider<DrugApiService> drugApiServiceProvider,
      Provider<PharmacyRepository> pharmacyStorageProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<NetworkUtils> networkStatusProvider) {
    this.pharmacySearchServiceProvider = pharmacySearchServiceProvider;
    this.emergencyPharmacySearchServiceProvider = emergencyPharmacySearchServiceProvider;
    this.drugApiServiceProvider = drugApiServiceProvider;
    this.pharmacyStorageProvider = pharmacyStorageProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.networkStatusProvider = networkStatusProvider;
  }

  @Override
  public PharmacyManagerImpl get() {
    // The six values must arrive in the order of PharmacyManagerImpl's constructor. Providers are
    // asked left to right, and an exception from any one of them stops construction.
    return newInstance(
        pharmacySearchServiceProvider.get(),
        emergencyPharmacySearchServiceProvider.get(),
        drugApiServiceProvider.get(),
        pharmacyStorageProvider.get(),
        appPreferencesProvider.get(),
        networkStatusProvider.get());
  }

  public static PharmacyManagerFactory create(
      Provider<PharmacySearchService> pharmacySearchServiceProvider,
      Provider<EmergencyPharmacySearchService> emergencyPharmacySearchServiceProvider,
      Provider<DrugApiService> drugApiServiceProvider,
      Provider<PharmacyRepository> pharmacyStorageProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<NetworkUtils> networkStatusProvider) {
    return new PharmacyManagerFactory(
        pharmacySearchServiceProvider,
        emergencyPharmacySearchServiceProvider,
        drugApiServiceProvider,
        pharmacyStorageProvider,
        appPreferencesProvider,
        networkStatusProvider);
  }

  /**
   * Bypasses the providers so the manager can be built from ready objects. It performs no checks
   * and simply calls the constructor.
   */
  public static PharmacyManagerImpl newInstance(PharmacySearchService pharmacySearchService,
      EmergencyPharmacySearchService emergencyService, DrugApiService drugApiService,
      PharmacyRepository pharmacyStorage, AppPreferences appPreferences,
      NetworkUtils networkStatus) {
    return new PharmacyManagerImpl(pharmacySearchService, emergencyService, drugApiService, pharmacyStorage, appPreferences, networkStatus);
  }
}
