/*
 * Supplies TrackingAllowedUseCase through the Dagger Factory interface. It combines an
 * IsAppUniversalUseCase with a PharmacyManager. Each get() asks both providers afresh and passes
 * the results to newInstance, which calls the constructor. The IsAppUniversalUseCase can come from
 * DataClientFactory, and TrackingAllowedUseCase is in turn consumed by ApiServiceFactory and
 * AppControllerFactory.
 */
package app.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.business.PharmacyManager;

import di.services.IsAppUniversalUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PharmacyServiceFactory implements Factory<TrackingAllowedUseCase> {
  /**
   * Supplies the IsAppUniversalUseCase, which is the first constructor argument.
   */
  private final Provider<IsAppUniversalUseCase> dataSourceProvider;

  /**
   * Supplies the PharmacyManager, which is the second constructor argument.
   */
  private final Provider<PharmacyManager> managerProvider;

  public PharmacyServiceFactory(Provider<IsAppUniversalUseCase> dataSourceProvider,
      Provider<PharmacyManager> managerProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public TrackingAllowedUseCase get() {
    // Both providers are read on every call, so a new use case is built each time.
    return newInstance(dataSourceProvider.get(), managerProvider.get());
  }

  public static PharmacyServiceFactory create(Provider<IsAppUniversalUseCase> dataSourceProvider,
      Provider<PharmacyManager> managerProvider) {
    return new PharmacyServiceFactory(dataSourceProvider, managerProvider);
  }

  public static TrackingAllowedUseCase newInstance(IsAppUniversalUseCase dataSource,
      PharmacyManager manager) {
    return new TrackingAllowedUseCase(dataSource, manager);
  }
}
