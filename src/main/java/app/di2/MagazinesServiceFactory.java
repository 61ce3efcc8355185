/*
 * Creates MagazinesService by giving an injected Retrofit instance to
 * MagazinesModule.provideMagazinesService. The application scope and the Api.DataApi.V4 qualifier
 * are recorded as metadata.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.magazines.endpoints.MagazinesService;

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
public final class MagazinesServiceFactory implements Factory<MagazinesService> {
  // Module instance whose instance method builds the service; it is fixed at construction.
  private final MagazinesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MagazinesServiceFactory(MagazinesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MagazinesService get() {
    // Each call resolves Retrofit and invokes the module anew; no service is stored in this class.
    return provideInstance(module, retrofitProvider.get());
  }

  public static MagazinesServiceFactory create(MagazinesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MagazinesServiceFactory(module, retrofitProvider);
  }

  public static MagazinesService provideInstance(MagazinesModule module, Retrofit retrofit) {
    // The static form lets callers supply Retrofit directly. A null service throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideMagazinesService(retrofit));
  }
}
