/*
 * Provides PharmacySearchSingle objects, each wrapping a PharmacyManager. The provider stored at
 * construction is resolved on every get(), while newPharmacySearchSingle wraps a manager the
 * caller already has.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.business.PharmacyManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PharmacyFactory implements Factory<PharmacySearchSingle> {
  private final Provider<PharmacyManager> pharmacyManagerProvider;

  public PharmacyFactory(Provider<PharmacyManager> pharmacyManagerProvider) {
    this.pharmacyManagerProvider = pharmacyManagerProvider;
  }

  @Override
  public PharmacySearchSingle get() {
    // Nothing is cached here, so two calls give two distinct objects even if the provider returns
    // one shared manager.
    return new PharmacySearchSingle(pharmacyManagerProvider.get());
  }

  public static PharmacyFactory create(
      Provider<PharmacyManager> pharmacyManagerProvider) {
    return new PharmacyFactory(pharmacyManagerProvider);
  }

  /** Proxies {@link PharmacySearchSingle#PharmacySearchSingle(PharmacyManager)}. */
  public static PharmacySearchSingle newPharmacySearchSingle(
      PharmacyManager pharmacyManager) {
    return new PharmacySearchSingle(pharmacyManager);
  }
}
