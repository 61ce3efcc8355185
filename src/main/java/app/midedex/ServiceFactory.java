/*
 * A Dagger factory that builds a PharmacyClusterStream from a GpsPharmacySearch, a
 * CurrentLocationSource and a SubscribedItemFilter. get pulls each dependency from its provider
 * and hands all three to newInstance, which keeps the constructor's argument order.
 */
package app.midedex;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.pharmacy.injection.CurrentLocationSource;

import javax.inject.Provider;

import app.melrerel.SubscribedItemFilter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceFactory implements Factory<PharmacyClusterStream> {
  /**
   * Supplies GpsPharmacySearch, the type that ResourceFactory produces.
   */
  private final Provider<GpsPharmacySearch> dataProvider;

  private final Provider<CurrentLocationSource> networkProvider;

  private final Provider<SubscribedItemFilter> storageProvider;

  public ServiceFactory(Provider<GpsPharmacySearch> dataProvider,
      Provider<CurrentLocationSource> networkProvider,
      Provider<SubscribedItemFilter> storageProvider) {
    this.dataProvider = dataProvider;
    this.networkProvider = networkProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public PharmacyClusterStream get() {
    // Each call builds a new stream. The filter provider has the same type that RepositoryFactory
    // consumes, so both streams receive whatever instance that binding hands out.
    return newInstance(dataProvider.get(), networkProvider.get(), storageProvider.get());
  }

  public static ServiceFactory create(Provider<GpsPharmacySearch> dataProvider,
      Provider<CurrentLocationSource> networkProvider,
      Provider<SubscribedItemFilter> storageProvider) {
    return new ServiceFactory(dataProvider, networkProvider, storageProvider);
  }

  public static PharmacyClusterStream newInstance(GpsPharmacySearch dataSource,
      CurrentLocationSource networkConfiguration, SubscribedItemFilter storage) {
    return new PharmacyClusterStream(dataSource, networkConfiguration, storage);
  }
}
