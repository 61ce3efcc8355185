/*
 * Supplies FirstStartSingle instances to Dagger, each constructed around a PharmacyManager taken
 * from the stored provider at get() time. create() wraps a provider in a new factory;
 * newInstance() builds one from a PharmacyManager the caller already has.
 */
package app.factory.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.business.PharmacyManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FirstStartSingle_Factory implements Factory<FirstStartSingle> {
  private final Provider<PharmacyManager> pharmacyManagerProvider;

  public FirstStartSingle_Factory(Provider<PharmacyManager> pharmacyManagerProvider) {
    this.pharmacyManagerProvider = pharmacyManagerProvider;
  }

  @Override
  public FirstStartSingle get() {
    // No caching happens here, so two get() calls yield two distinct FirstStartSingle objects.
    return newInstance(pharmacyManagerProvider.get());
  }

  public static FirstStartSingle_Factory create(Provider<PharmacyManager> pharmacyManagerProvider) {
    return new FirstStartSingle_Factory(pharmacyManagerProvider);
  }

  public static FirstStartSingle newInstance(PharmacyManager pharmacyManager) {
    return new FirstStartSingle(pharmacyManager);
  }
}
