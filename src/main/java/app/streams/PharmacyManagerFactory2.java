/*
 * Supplies DalreZoStream objects by wrapping a PharmacyManager taken from a provider whenever one
 * is requested.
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
public final class PharmacyManagerFactory2 implements Factory<DalreZoStream> {
  private final Provider<PharmacyManager> pharmacyManagerProvider;

  public PharmacyManagerFactory2(Provider<PharmacyManager> pharmacyManagerProvider) {
    this.pharmacyManagerProvider = pharmacyManagerProvider;
  }

  /**
   * Resolves the PharmacyManager on each call and builds a new DalreZoStream each time; sharing of
   * the manager depends on its own binding.
   */
  @Override
  public DalreZoStream get() {
    return newInstance(pharmacyManagerProvider.get());
  }

  public static PharmacyManagerFactory2 create(
      Provider<PharmacyManager> pharmacyManagerProvider) {
    return new PharmacyManagerFactory2(pharmacyManagerProvider);
  }

  /**
   * Builds directly from a given PharmacyManager, skipping the provider.
   */
  public static DalreZoStream newInstance(PharmacyManager pharmacyManager) {
    return new DalreZoStream(pharmacyManager);
  }
}
