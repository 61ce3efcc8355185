/*
 * Provides the PharmacyLocationsService endpoint by handing the Retrofit instance from the
 * injected provider to PharmacyModule.providePharmacyLocationsService. get() resolves Retrofit
 * first and then calls the static method, which throws NullPointerException if the module returns
 * null.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.pharmacylocations.PharmacyLocationsService;

import javax.inject.Provider;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;

/**
 * Qualified with DataApi.V4, so only injection points asking for that qualifier receive this
 * service. The scope is metadata only, and the class holds nothing.
 */
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.network.Api.DataApi.V4")
@DaggerGenerated
public final class PharmacyLocationsServiceFactory implements Factory<PharmacyLocationsService> {
  private final PharmacyModule module;

  /**
   * Retrofit is resolved lazily on each get(), not when the factory is created.
   */
  private final Provider<Retrofit> retrofitProvider;

  public PharmacyLocationsServiceFactory(PharmacyModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PharmacyLocationsService get() {
    // Every call runs the module method again with a newly resolved Retrofit.
    return providePharmacyLocationsService(module, retrofitProvider.get());
  }

  public static PharmacyLocationsServiceFactory create(PharmacyModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PharmacyLocationsServiceFactory(module, retrofitProvider);
  }

  public static PharmacyLocationsService providePharmacyLocationsService(PharmacyModule module,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.providePharmacyLocationsService(retrofit));
  }
}
