/*
 * Obtains the Retrofit GsonConverterFactory from NetworkModule, configured with an injected Gson.
 * The module is stored as a plain instance, not behind a Provider, because its
 * provideGsonConverterFactory is an instance method invoked on every get(). The static
 * provideGsonConverterFactory forwards the Gson and checks the result.
 */
package app.di.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import norlator.mobile.wub.de.apothekeelixier.dagger.application.network.NetworkModule;
import retrofit2.converter.gson.GsonConverterFactory;
import dagger.internal.Preconditions;
import com.google.gson.Gson;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class GsonConverterFactoryProvider implements Factory<GsonConverterFactory> {
  private final NetworkModule networkModule;

  private final Provider<Gson> jsonConfigProvider;

  public GsonConverterFactoryProvider(NetworkModule networkModule,
      Provider<Gson> jsonConfigProvider) {
    this.networkModule = networkModule;
    this.jsonConfigProvider = jsonConfigProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return provideGsonConverterFactory(networkModule, jsonConfigProvider.get());
  }

  public static GsonConverterFactoryProvider create(NetworkModule networkModule,
      Provider<Gson> jsonConfigProvider) {
    return new GsonConverterFactoryProvider(networkModule, jsonConfigProvider);
  }

  public static GsonConverterFactory provideGsonConverterFactory(NetworkModule instance,
      Gson jsonConfig) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null converter factory fails at this point instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideGsonConverterFactory(jsonConfig));
  }
}
