package app.di.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import norlator.mobile.wub.de.apothekeelixier.dagger.application.network.NetworkModule;
import retrofit2.converter.gson.GsonConverterFactory;
import util.NullChecks;
import json.JsonConfig;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class GsonConverterFactoryProvider implements Factory<GsonConverterFactory> {
  private final NetworkModule networkModule;

  private final Provider<JsonConfig> jsonConfigProvider;

  public GsonConverterFactoryProvider(NetworkModule networkModule,
      Provider<JsonConfig> jsonConfigProvider) {
    this.networkModule = networkModule;
    this.jsonConfigProvider = jsonConfigProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return provideGsonConverterFactory(networkModule, jsonConfigProvider.get());
  }

  public static GsonConverterFactoryProvider create(NetworkModule networkModule,
      Provider<JsonConfig> jsonConfigProvider) {
    return new GsonConverterFactoryProvider(networkModule, jsonConfigProvider);
  }

  public static GsonConverterFactory provideGsonConverterFactory(NetworkModule instance,
      JsonConfig jsonConfig) {
    return NullChecks.checkNotNullFromProvides(instance.provideGsonConverterFactory(jsonConfig));
  }
}
