/*
 * Supplies LocalPharmacySearchStorage objects from a PharmacyStorageRepository and a
 * PharmacyLocationsStream. Both providers are kept from construction. get() draws one value from
 * each provider and passes the two values to newInstance, which calls the constructor in the same
 * order.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.di.storage.PharmacyStorageRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalPharmacySearchStorageFactory implements Factory<LocalPharmacySearchStorage> {
  private final Provider<PharmacyStorageRepository> pharmacyStorageRepositoryProvider;

  private final Provider<PharmacyLocationsStream> pharmacyLocationsStreamProvider;

  public LocalPharmacySearchStorageFactory(Provider<PharmacyStorageRepository> pharmacyStorageRepositoryProvider,
      Provider<PharmacyLocationsStream> pharmacyLocationsStreamProvider) {
    this.pharmacyStorageRepositoryProvider = pharmacyStorageRepositoryProvider;
    this.pharmacyLocationsStreamProvider = pharmacyLocationsStreamProvider;
  }

  @Override
  public LocalPharmacySearchStorage get() {
    // The repository provider is called before the locations stream provider. If the repository
    // lookup throws, the stream provider is not reached and no storage object is created.
    return newInstance(pharmacyStorageRepositoryProvider.get(), pharmacyLocationsStreamProvider.get());
  }

  public static LocalPharmacySearchStorageFactory create(
      Provider<PharmacyStorageRepository> pharmacyStorageRepositoryProvider,
      Provider<PharmacyLocationsStream> pharmacyLocationsStreamProvider) {
    return new LocalPharmacySearchStorageFactory(pharmacyStorageRepositoryProvider, pharmacyLocationsStreamProvider);
  }

  /**
   * Parameter order mirrors the constructor: the repository comes first, then the locations
   * stream.
   */
  public static LocalPharmacySearchStorage newInstance(
      PharmacyStorageRepository pharmacyStorageRepository,
      PharmacyLocationsStream pharmacyLocationsStream) {
    return new LocalPharmacySearchStorage(pharmacyStorageRepository, pharmacyLocationsStream);
  }
}
