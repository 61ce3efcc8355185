/*
 * Creates PreorderService by giving an injected Retrofit instance to
 * PreorderServiceModule.providePreorderService and null-checking the result.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.preorder.endpoints.PreorderService;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.network.Api.DataApi.Orders")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreorderServiceFactory implements Factory<PreorderService> {
  private final PreorderServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PreorderServiceFactory(PreorderServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PreorderService get() {
    // Retrofit is obtained on every call; this class keeps no service.
    return provideInstance(module, retrofitProvider.get());
  }

  public static PreorderServiceFactory create(PreorderServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PreorderServiceFactory(module, retrofitProvider);
  }

  public static PreorderService provideInstance(PreorderServiceModule module, Retrofit retrofit) {
    // Static form for callers that already hold Retrofit. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.providePreorderService(retrofit));
  }
}
