/*
 * Supplies EmergencyPharmacySearch instances built around a PharmacyManager. The provider given to
 * create() or the constructor is stored, and each get() resolves it and passes the manager to
 * newInstance(), which wraps it in a new object.
 */
package app.pharmacy.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.business.PharmacyManager;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PharmacyPresenterFactory implements Factory<EmergencyPharmacySearch> {
  private final Provider<PharmacyManager> pharmacyManagerProvider;

  public PharmacyPresenterFactory(Provider<PharmacyManager> pharmacyManagerProvider) {
    this.pharmacyManagerProvider = pharmacyManagerProvider;
  }

  public static PharmacyPresenterFactory create(
      Provider<PharmacyManager> pharmacyManagerProvider) {
    return new PharmacyPresenterFactory(pharmacyManagerProvider);
  }

  public static EmergencyPharmacySearch newInstance(PharmacyManager pharmacyManager) {
    return new EmergencyPharmacySearch(pharmacyManager);
  }

  @Override
  public EmergencyPharmacySearch get() {

    // Two get() calls always return different EmergencyPharmacySearch objects, even when the
    // provider hands back the same PharmacyManager both times.
    return newInstance(pharmacyManagerProvider.get());
  }
}
