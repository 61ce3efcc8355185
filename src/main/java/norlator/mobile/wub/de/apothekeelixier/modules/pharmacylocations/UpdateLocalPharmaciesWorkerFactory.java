/*
 * Dagger-generated provider that builds UpdateLocalPharmaciesStorageWorker.Factory2 around a
 * LocalPharmacySearchStorage. create wraps a storage provider. Each get resolves the storage at
 * call time and returns a new Factory2. newInstance builds one directly from a storage that is
 * already in hand.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacylocations;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.streams.LocalPharmacySearchStorage;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateLocalPharmaciesWorkerFactory implements Factory<UpdateLocalPharmaciesStorageWorker.Factory2> {
  private final Provider<LocalPharmacySearchStorage> storageProvider;

  public UpdateLocalPharmaciesWorkerFactory(Provider<LocalPharmacySearchStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public UpdateLocalPharmaciesStorageWorker.Factory2 get() {
    // The storage is fetched on each call, not held from construction, so the instance handed over
    // follows the provider's binding.
    return newInstance(storageProvider.get());
  }

  public static UpdateLocalPharmaciesWorkerFactory create(
      Provider<LocalPharmacySearchStorage> storageProvider) {
    return new UpdateLocalPharmaciesWorkerFactory(storageProvider);
  }

  public static UpdateLocalPharmaciesStorageWorker.Factory2 newInstance(
      LocalPharmacySearchStorage storage) {
    return new UpdateLocalPharmaciesStorageWorker.Factory2(storage);
  }
}
