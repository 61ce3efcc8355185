/*
 * Builds the Retrofit instance recorded under the Api.DataApi.Voice qualifier. get() resolves an
 * OkHttpClient and then an RxJava2CallAdapterFactory. It passes them, with the stored
 * NetworkModule, to provideRetrofit, which delegates to the module's provideVoiceRetrofit. Unlike
 * the WordUndBild Retrofit factory, no GsonConverterFactory is passed in, so this factory supplies
 * no converter.
 */
package app.di.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import norlator.mobile.wub.de.apothekeelixier.dagger.application.network.NetworkModule;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import dagger.internal.Preconditions;

@ScopeMetadata
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.network.Api.DataApi.Voice")
@DaggerGenerated
public final class VoiceDataApiRetrofitProvider implements Factory<Retrofit> {
  private final NetworkModule networkModule;

  /**
   * The OkHttpClient passed as the first argument to provideVoiceRetrofit.
   */
  private final Provider<OkHttpClient> dataApiProvider;

  private final Provider<RxJava2CallAdapterFactory> rxCallAdapterFactoryProvider;

  public VoiceDataApiRetrofitProvider(NetworkModule networkModule,
      Provider<OkHttpClient> dataApiProvider,
      Provider<RxJava2CallAdapterFactory> rxCallAdapterFactoryProvider) {
    this.networkModule = networkModule;
    this.dataApiProvider = dataApiProvider;
    this.rxCallAdapterFactoryProvider = rxCallAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(networkModule, dataApiProvider.get(), rxCallAdapterFactoryProvider.get());
  }

  public static VoiceDataApiRetrofitProvider create(NetworkModule networkModule,
      Provider<OkHttpClient> dataApiProvider,
      Provider<RxJava2CallAdapterFactory> rxCallAdapterFactoryProvider) {
    return new VoiceDataApiRetrofitProvider(networkModule, dataApiProvider, rxCallAdapterFactoryProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient dataApi,
      RxJava2CallAdapterFactory rxCallAdapterFactory) {
    // Fails with a NullPointerException if provideVoiceRetrofit returns null, so callers of get()
    // never receive a null Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.provideVoiceRetrofit(dataApi, rxCallAdapterFactory));
  }
}
