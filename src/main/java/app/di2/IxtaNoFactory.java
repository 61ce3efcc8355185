/*
 * Creates the IxtaNoService by handing an injected Retrofit instance to
 * IxtaNoModule.provideIxtaNoService and null-checking the result.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.ixtano.endpoints.IxtaNoService;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.network.Api.DataApi.V4")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IxtaNoFactory implements Factory<IxtaNoService> {
  private final IxtaNoModule module;

  private final Provider<Retrofit> retrofitProvider;

  public IxtaNoFactory(IxtaNoModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IxtaNoService get() {
    // Retrofit is fetched from its provider on every call; the factory itself keeps no service
    // instance.
    return provideInstance(module, retrofitProvider.get());
  }

  public static IxtaNoFactory create(IxtaNoModule module,
      Provider<Retrofit> retrofitProvider) {
    return new IxtaNoFactory(module, retrofitProvider);
  }

  public static IxtaNoService provideInstance(IxtaNoModule module,
      Retrofit retrofit) {
    // A null service from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(module.provideIxtaNoService(retrofit));
  }
}
