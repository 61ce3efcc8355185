/*
 * Builds AssetPharmacyStorage from a Moshi JsonAdapter for LocalStorageData and an Android
 * AssetManager. get() resolves the adapter provider before the asset manager provider and passes
 * both to newInstance, creating a new object per call. PharmacySearchRepositoryFactory takes this
 * type as its first input, beside the file-backed CachePharmacyStorage.
 */
package app.di.storage;

import android.content.res.AssetManager;

import com.squareup.moshi.JsonAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.persistence.pharmacysearch.LocalStorageData;

import javax.inject.Provider;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class LocalStorageAssetsFactory implements Factory<AssetPharmacyStorage> {
  /**
   * Provides an adapter for the same LocalStorageData type that PharmaciesCacheFactory receives,
   * so both storages are handed an adapter for one data type.
   */
  private final Provider<JsonAdapter<LocalStorageData>> adapterProvider;

  private final Provider<AssetManager> assetsProvider;

  public LocalStorageAssetsFactory(
      Provider<JsonAdapter<LocalStorageData>> adapterProvider,
      Provider<AssetManager> assetsProvider) {
    this.adapterProvider = adapterProvider;
    this.assetsProvider = assetsProvider;
  }

  @Override
  public AssetPharmacyStorage get() {
    return newInstance(adapterProvider.get(), assetsProvider.get());
  }

  public static LocalStorageAssetsFactory create(
      Provider<JsonAdapter<LocalStorageData>> adapterProvider,
      Provider<AssetManager> assetsProvider) {
    return new LocalStorageAssetsFactory(adapterProvider, assetsProvider);
  }

  public static AssetPharmacyStorage newInstance(
      JsonAdapter<LocalStorageData> adapter, AssetManager assets) {
    return new AssetPharmacyStorage(adapter, assets);
  }
}
