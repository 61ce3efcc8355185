/*
 * Provides the DrugApiService endpoint by handing the Retrofit instance from the injected provider
 * to DrugModule.provideDrugApiService. get() resolves Retrofit first and then uses the static
 * method, which throws if the module returns null.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.drug.endpoints.DrugApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;

/**
 * The qualifier named here selects which Retrofit-backed binding this is. Injection points without
 * it will not receive this service.
 */
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.network.Api.WordUndBild")
@DaggerGenerated
public final class DrugApiServiceFactory implements Factory<DrugApiService> {
  private final DrugModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DrugApiServiceFactory(DrugModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DrugApiService get() {
    // Each call fetches Retrofit and invokes the module anew, since no service is cached in this
    // class.
    return provideDrugApiService(module, retrofitProvider.get());
  }

  public static DrugApiServiceFactory create(DrugModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DrugApiServiceFactory(module, retrofitProvider);
  }

  public static DrugApiService provideDrugApiService(DrugModule module, Retrofit retrofit) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideDrugApiService(retrofit));
  }
}
