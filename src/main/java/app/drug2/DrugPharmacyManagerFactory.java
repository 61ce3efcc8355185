/*
 * Dagger factory that builds ItemDrugManager from a DrugApiService and a LocalDrugStore. get()
 * pulls one value from each provider and hands both to newInstance, which only calls the
 * constructor. create wraps the two providers in a new factory, and newInstance can be called
 * directly with ready objects.
 */
package app.drug2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.drug.endpoints.DrugApiService;
import norlator.mobile.wub.de.apothekeelixier.modules.drug.persistence.LocalDrugStore;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
public final class DrugPharmacyManagerFactory implements Factory<ItemDrugManager> {
  private final Provider<DrugApiService> drugApiServiceProvider;

  private final Provider<LocalDrugStore> drugCacheProvider;

  public DrugPharmacyManagerFactory(
      Provider<DrugApiService> drugApiServiceProvider, Provider<LocalDrugStore> drugCacheProvider) {
    this.drugApiServiceProvider = drugApiServiceProvider;
    this.drugCacheProvider = drugCacheProvider;
  }

  @Override
  public ItemDrugManager get() {
    // Both providers are queried on every call and a new manager is built each time; this class
    // keeps no instance of its own.
    return newInstance(drugApiServiceProvider.get(), drugCacheProvider.get());
  }

  public static DrugPharmacyManagerFactory create(
      Provider<DrugApiService> drugApiServiceProvider, Provider<LocalDrugStore> drugCacheProvider) {
    return new DrugPharmacyManagerFactory(drugApiServiceProvider, drugCacheProvider);
  }

  public static ItemDrugManager newInstance(DrugApiService drugApiService,
      LocalDrugStore drugCache) {
    return new ItemDrugManager(drugApiService, drugCache);
  }
}
