/*
 * Creates DalreZoSingle objects from a GetCurrentPharmacyUseCase provider, resolving the use case
 * on each get call and building a new DalreZoSingle through newInstance.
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
public final class StorageProviderFactory implements Factory<DalreZoSingle> {
  private final Provider<GetCurrentPharmacyUseCase> storageProvider;

  public StorageProviderFactory(Provider<GetCurrentPharmacyUseCase> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public DalreZoSingle get() {
    return newInstance(storageProvider.get());
  }

  public static StorageProviderFactory create(
      Provider<GetCurrentPharmacyUseCase> storageProvider) {
    return new StorageProviderFactory(storageProvider);
  }

  /**
   * Direct construction path for callers that already hold the use case and skip the provider.
   */
  public static DalreZoSingle newInstance(GetCurrentPharmacyUseCase storage) {
    return new DalreZoSingle(storage);
  }
}
