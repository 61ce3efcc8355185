/*
 * Assembles LocalPharmacyClusterItemsSingle from a TrimToMemorySizeUseCase and a
 * PharmacyStorageRepository, each drawn from its own provider. get resolves the primary provider
 * first, then the secondary, and forwards both to newInstance in that order, which matches the
 * constructor's parameter order. Nothing is cached, so each get call produces a separate object.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.di.storage.PharmacyStorageRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DualProviderFactory implements Factory<LocalPharmacyClusterItemsSingle> {
  private final Provider<TrimToMemorySizeUseCase> primaryProvider;

  private final Provider<PharmacyStorageRepository> secondaryProvider;

  public DualProviderFactory(Provider<TrimToMemorySizeUseCase> primaryProvider,
      Provider<PharmacyStorageRepository> secondaryProvider) {
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
  }

  @Override
  public LocalPharmacyClusterItemsSingle get() {
    // If either provider throws, no object is built and the exception reaches the caller
    // unchanged.
    return newInstance(primaryProvider.get(), secondaryProvider.get());
  }

  public static DualProviderFactory create(Provider<TrimToMemorySizeUseCase> primaryProvider,
      Provider<PharmacyStorageRepository> secondaryProvider) {
    return new DualProviderFactory(primaryProvider, secondaryProvider);
  }

  public static LocalPharmacyClusterItemsSingle newInstance(TrimToMemorySizeUseCase primary,
      PharmacyStorageRepository secondary) {
    return new LocalPharmacyClusterItemsSingle(primary, secondary);
  }
}
