/*
 * Provides the PharmacySearchService endpoint by passing the Retrofit instance from the injected
 * provider to PharmacyModule.providePharmacySearchService. get() resolves Retrofit first and then
 * calls the static method, which turns a null module result into a NullPointerException.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.endpoints.PharmacySearchService;

import javax.inject.Provider;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;

/**
 * Carries the DataApi.V4 qualifier and an application-scope marker, both as metadata only. The
 * class itself caches nothing.
 */
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.network.Api.DataApi.V4")
@DaggerGenerated
public final class PharmacySearchServiceFactory implements Factory<PharmacySearchService> {
  private final PharmacyModule module;

  /**
   * Retrofit is fetched lazily on each get(), not at construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public PharmacySearchServiceFactory(PharmacyModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PharmacySearchService get() {
    // Each call resolves Retrofit and runs the module method again.
    return providePharmacySearchService(module, retrofitProvider.get());
  }

  public static PharmacySearchServiceFactory create(PharmacyModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PharmacySearchServiceFactory(module, retrofitProvider);
  }

  public static PharmacySearchService providePharmacySearchService(PharmacyModule module,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.providePharmacySearchService(retrofit));
  }
}
