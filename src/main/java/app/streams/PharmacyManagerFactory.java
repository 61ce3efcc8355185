/*
 * Builds PharmacyTextsRefresher objects from a PharmacyManager provider; the provider is the only
 * field and is read on every get call, so each request produces a new refresher around whatever
 * manager the provider returns.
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
public final class PharmacyManagerFactory implements Factory<PharmacyTextsRefresher> {
  private final Provider<PharmacyManager> pharmacyManagerProvider;

  public PharmacyManagerFactory(Provider<PharmacyManager> pharmacyManagerProvider) {
    this.pharmacyManagerProvider = pharmacyManagerProvider;
  }

  @Override
  public PharmacyTextsRefresher get() {
    return newInstance(pharmacyManagerProvider.get());
  }

  /**
   * Creates a new factory per call; the provider reference is stored without being invoked.
   */
  public static PharmacyManagerFactory create(Provider<PharmacyManager> pharmacyManagerProvider) {
    return new PharmacyManagerFactory(pharmacyManagerProvider);
  }

  public static PharmacyTextsRefresher newInstance(PharmacyManager pharmacyManager) {
    return new PharmacyTextsRefresher(pharmacyManager);
  }
}
