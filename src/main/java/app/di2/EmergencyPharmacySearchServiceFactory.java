/*
 * Provides the EmergencyPharmacySearchService endpoint by handing the Retrofit instance from the
 * injected provider to PharmacyModule.provideEmergencyPharmacySearchService. get() resolves
 * Retrofit and delegates to the static method, which turns a null module result into a
 * NullPointerException instead of letting it reach consumers.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.endpoints.EmergencyPharmacySearchService;

import javax.inject.Provider;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;

/**
 * Qualified with DataApi.V4 and marked application-scoped. Any caching belongs to whatever wraps
 * this factory, because the class holds no instance.
 */
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.network.Api.DataApi.V4")
@DaggerGenerated
public final class EmergencyPharmacySearchServiceFactory implements Factory<EmergencyPharmacySearchService> {
  private final PharmacyModule module;

  /**
   * Retrofit is looked up only when get() runs, not when the factory is constructed.
   */
  private final Provider<Retrofit> retrofitProvider;

  public EmergencyPharmacySearchServiceFactory(PharmacyModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EmergencyPharmacySearchService get() {
    // Every call runs the module method again with a freshly resolved Retrofit.
    return provideEmergencyPharmacySearchService(module, retrofitProvider.get());
  }

  public static EmergencyPharmacySearchServiceFactory create(PharmacyModule module,
      Provider<Retrofit> retrofitProvider) {
    return new EmergencyPharmacySearchServiceFactory(module, retrofitProvider);
  }

  public static EmergencyPharmacySearchService provideEmergencyPharmacySearchService(
      PharmacyModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideEmergencyPharmacySearchService(retrofit));
  }
}
