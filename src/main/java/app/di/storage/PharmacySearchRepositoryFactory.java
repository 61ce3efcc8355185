/*
 * Builds a PharmacyStorageRepository from two storages: AssetPharmacyStorage, the type
 * LocalStorageAssetsFactory builds, and CachePharmacyStorage, the type PharmaciesCacheFactory
 * builds. get() resolves the asset provider first, then the cache provider, and passes both to
 * newInstance. Unlike those two factories it records no scope name, and each call returns a new
 * repository.
 */
package app.di.storage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PharmacySearchRepositoryFactory implements Factory<PharmacyStorageRepository> {
  private final Provider<AssetPharmacyStorage> assetsProvider;

  private final Provider<CachePharmacyStorage> cacheProvider;

  public PharmacySearchRepositoryFactory(
      Provider<AssetPharmacyStorage> assetsProvider, Provider<CachePharmacyStorage> cacheProvider) {
    this.assetsProvider = assetsProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public PharmacyStorageRepository get() {
    return newInstance(assetsProvider.get(), cacheProvider.get());
  }

  public static PharmacySearchRepositoryFactory create(
      Provider<AssetPharmacyStorage> assetsProvider,
      Provider<CachePharmacyStorage> cacheProvider) {
    return new PharmacySearchRepositoryFactory(assetsProvider, cacheProvider);
  }

  /**
   * Asset storage is the first constructor argument and cache storage the second.
   */
  public static PharmacyStorageRepository newInstance(
      AssetPharmacyStorage assets, CachePharmacyStorage cache) {
    return new PharmacyStorageRepository(assets, cache);
  }
}
