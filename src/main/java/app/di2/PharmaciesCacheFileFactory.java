/*
 * Supplies the File used for the pharmacies cache by passing the App instance from the injected
 * provider to PharmacyModule.provideCacheFile. get() resolves App, then calls the static method,
 * which rejects a null File.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.App;

import java.io.File;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * The binding has no scope and the LocalStoragePharmaciesCacheFile qualifier, so each injection
 * calls the module again.
 */
@ScopeMetadata
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.LocalStoragePharmaciesCacheFile")
@DaggerGenerated
public final class PharmaciesCacheFileFactory implements Factory<File> {
  private final PharmacyModule module;

  private final Provider<App> appProvider;

  public PharmaciesCacheFileFactory(PharmacyModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public File get() {
    // App is fetched from the provider on every call.
    return providePharmaciesCacheFile(module, appProvider.get());
  }

  public static PharmaciesCacheFileFactory create(PharmacyModule module,
      Provider<App> appProvider) {
    return new PharmaciesCacheFileFactory(module, appProvider);
  }

  public static File providePharmaciesCacheFile(PharmacyModule module, App app) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideCacheFile(app));
  }
}
