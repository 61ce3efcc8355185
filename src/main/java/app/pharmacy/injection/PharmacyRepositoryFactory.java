/*
 * Dagger Factory for EmergencyPharmacyByCoordinates. It takes the same PharmacyManager dependency
 * as PharmacyPresenterFactory but wraps it in a different type. Each get() resolves the stored
 * provider and builds a new object through newInstance().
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
public final class PharmacyRepositoryFactory implements Factory<EmergencyPharmacyByCoordinates> {
  private final Provider<PharmacyManager> pharmacyManagerProvider;

  public PharmacyRepositoryFactory(Provider<PharmacyManager> pharmacyManagerProvider) {
    this.pharmacyManagerProvider = pharmacyManagerProvider;
  }

  public static PharmacyRepositoryFactory create(
      Provider<PharmacyManager> pharmacyManagerProvider) {
    return new PharmacyRepositoryFactory(pharmacyManagerProvider);
  }

  /**
   * Usable without a factory instance: give it an already obtained PharmacyManager and it returns
   * a new EmergencyPharmacyByCoordinates.
   */
  public static EmergencyPharmacyByCoordinates newInstance(PharmacyManager pharmacyManager) {
    return new EmergencyPharmacyByCoordinates(pharmacyManager);
  }

  @Override
  public EmergencyPharmacyByCoordinates get() {

    return newInstance(pharmacyManagerProvider.get());
  }
}
