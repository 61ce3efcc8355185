/*
 * Builds a PharmacyRepository from a PharmacySetupIo and a DalreZoIo. get() resolves both
 * providers, storage first, and passes them to newInstance. SettingsStorageFactory and
 * SettingsStoreFactory in this package build those two inputs, and both start from
 * SharedPreferences and Gson.
 */
package app.di.prefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope annotation names ApplicationScope, but this class itself holds no instance and builds
 * a new repository on every get().
 */
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class SettingsRepositoryFactory implements Factory<PharmacyRepository> {
  private final Provider<PharmacySetupIo> storageProvider;

  private final Provider<DalreZoIo> storeProvider;

  public SettingsRepositoryFactory(
      Provider<PharmacySetupIo> storageProvider, Provider<DalreZoIo> storeProvider) {
    this.storageProvider = storageProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public PharmacyRepository get() {
    return newInstance(storageProvider.get(), storeProvider.get());
  }

  public static SettingsRepositoryFactory create(
      Provider<PharmacySetupIo> storageProvider, Provider<DalreZoIo> storeProvider) {
    return new SettingsRepositoryFactory(storageProvider, storeProvider);
  }

  public static PharmacyRepository newInstance(PharmacySetupIo storage, DalreZoIo store) {
    return new PharmacyRepository(storage, store);
  }
}
