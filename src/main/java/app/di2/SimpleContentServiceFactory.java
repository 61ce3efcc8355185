/*
 * Creates SimpleContentService by passing an injected Retrofit instance to
 * SimpleContentModule.provideSimpleContentService. The application scope and the Api.DataApi.V4
 * qualifier are recorded as metadata.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.simple.endpoints.SimpleContentService;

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
public final class SimpleContentServiceFactory implements Factory<SimpleContentService> {
  // Module instance whose method builds the service; it is set once in the constructor.
  private final SimpleContentModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SimpleContentServiceFactory(SimpleContentModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SimpleContentService get() {
    // Resolves Retrofit and calls the module on each get; no service is stored here.
    return provideInstance(module, retrofitProvider.get());
  }

  public static SimpleContentServiceFactory create(SimpleContentModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SimpleContentServiceFactory(module, retrofitProvider);
  }

  public static SimpleContentService provideInstance(SimpleContentModule module, Retrofit retrofit) {
    // Callers that already hold Retrofit can use this static form. A null service throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideSimpleContentService(retrofit));
  }
}
