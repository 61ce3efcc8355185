/*
 * Builds the Retrofit instance recorded under the Api.WordUndBild qualifier from three injected
 * parts: an OkHttpClient, a GsonConverterFactory and an RxJava2CallAdapterFactory. get() resolves
 * them in that order and passes them, with the stored NetworkModule, to provideRetrofit. That
 * method delegates to the module's provideWordUndBildRetrofit. Compared with the Voice Retrofit
 * factory, this one also takes a GsonConverterFactory.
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
import retrofit2.converter.gson.GsonConverterFactory;
import dagger.internal.Preconditions;

@ScopeMetadata
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.network.Api.WordUndBild")
@DaggerGenerated
public final class WordUndBildRetrofitProvider implements Factory<Retrofit> {
  /**
   * Held directly rather than through a Provider, because provideWordUndBildRetrofit is an
   * instance method on this module.
   */
  private final NetworkModule networkModule;

  private final Provider<OkHttpClient> dataApiProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> rxCallAdapterFactoryProvider;

  public WordUndBildRetrofitProvider(NetworkModule networkModule,
      Provider<OkHttpClient> dataApiProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> rxCallAdapterFactoryProvider) {
    this.networkModule = networkModule;
    this.dataApiProvider = dataApiProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.rxCallAdapterFactoryProvider = rxCallAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Each get() resolves all three Providers and calls the module again. The factory keeps no
    // built Retrofit, so repeated calls receive whatever the module returns each time.
    return provideRetrofit(networkModule, dataApiProvider.get(), gsonConverterFactoryProvider.get(), rxCallAdapterFactoryProvider.get());
  }

  public static WordUndBildRetrofitProvider create(NetworkModule networkModule,
      Provider<OkHttpClient> dataApiProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> rxCallAdapterFactoryProvider) {
    return new WordUndBildRetrofitProvider(networkModule, dataApiProvider, gsonConverterFactoryProvider, rxCallAdapterFactoryProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient dataApi,
      GsonConverterFactory gsonConverterFactory, RxJava2CallAdapterFactory rxCallAdapterFactory) {
    // A null result from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideWordUndBildRetrofit(dataApi, gsonConverterFactory, rxCallAdapterFactory));
  }
}
