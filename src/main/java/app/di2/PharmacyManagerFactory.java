/*
 * Provides a PharmacyManager by passing a PharmacyManagerImpl from the injected provider to
 * PharmacyModule.providePharmacyManager. get() resolves the implementation and then calls the
 * static method, which throws if the module returns null.
 */
package app.di2;

import app.pharmacy2.PharmacyManagerImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.business.PharmacyManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Unqualified and marked application-scoped. The factory itself keeps no instance, so each get()
 * produces a result anew.
 */
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class PharmacyManagerFactory implements Factory<PharmacyManager> {
  private final PharmacyModule module;

  /**
   * Despite its name, this provider supplies the PharmacyManagerImpl passed to the module.
   */
  private final Provider<PharmacyManagerImpl> repositoryProvider;

  public PharmacyManagerFactory(PharmacyModule module,
      Provider<PharmacyManagerImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PharmacyManager get() {
    // The implementation is requested again on every call.
    return providePharmacyManager(module, repositoryProvider.get());
  }

  public static PharmacyManagerFactory create(PharmacyModule module,
      Provider<PharmacyManagerImpl> repositoryProvider) {
    return new PharmacyManagerFactory(module, repositoryProvider);
  }

  public static PharmacyManager providePharmacyManager(PharmacyModule module,
      PharmacyManagerImpl repository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providePharmacyManager(repository));
  }
}
