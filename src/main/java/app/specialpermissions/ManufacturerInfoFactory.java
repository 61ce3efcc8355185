/*
 * A Dagger factory that builds an AutostartPermissionUseCase from an AutostartPermissionStore and
 * a ManufacturerNameProvider. get resolves the store provider first and the name provider second,
 * matching the constructor's argument order. newInstance serves callers that already hold both
 * objects.
 */
package app.specialpermissions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.specialpermissions.business.ManufacturerNameProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManufacturerInfoFactory implements Factory<AutostartPermissionUseCase> {
  /**
   * Provides the AutostartPermissionStore, the type that ApplicationContextFactory builds.
   */
  private final Provider<AutostartPermissionStore> factoryProvider;

  private final Provider<ManufacturerNameProvider> nameProviderProvider;

  public ManufacturerInfoFactory(Provider<AutostartPermissionStore> factoryProvider,
      Provider<ManufacturerNameProvider> nameProviderProvider) {
    this.factoryProvider = factoryProvider;
    this.nameProviderProvider = nameProviderProvider;
  }

  @Override
  public AutostartPermissionUseCase get() {
    // Both dependencies are fetched again on every call, and a new use case wraps them each time.
    return newInstance(factoryProvider.get(), nameProviderProvider.get());
  }

  public static ManufacturerInfoFactory create(Provider<AutostartPermissionStore> factoryProvider,
      Provider<ManufacturerNameProvider> nameProviderProvider) {
    return new ManufacturerInfoFactory(factoryProvider, nameProviderProvider);
  }

  public static AutostartPermissionUseCase newInstance(AutostartPermissionStore factory,
      ManufacturerNameProvider nameProvider) {
    return new AutostartPermissionUseCase(factory, nameProvider);
  }
}
