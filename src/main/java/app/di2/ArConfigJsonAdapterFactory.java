/*
 * Builds a Moshi JsonAdapter for ArConfig by passing the Moshi instance from the injected provider
 * to ArModule.provideArConfigAdapter. The static method does the work and checks for null, and
 * get() only resolves Moshi first.
 */
package app.di2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.ar.endpoints.ArConfig;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * The binding carries the DataApi.V4 qualifier and an empty scope, so injection points must use
 * that qualifier to receive this adapter.
 */
@ScopeMetadata
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.network.Api.DataApi.V4")
@DaggerGenerated
public final class ArConfigJsonAdapterFactory implements Factory<JsonAdapter<ArConfig>> {
  private final ArModule module;

  private final Provider<Moshi> moshiProvider;

  public ArConfigJsonAdapterFactory(ArModule module, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public JsonAdapter<ArConfig> get() {
    // Moshi is fetched from the provider on every call, and the factory keeps no adapter between
    // calls.
    return provideArConfigJsonAdapter(module, moshiProvider.get());
  }

  public static ArConfigJsonAdapterFactory create(ArModule module,
      Provider<Moshi> moshiProvider) {
    return new ArConfigJsonAdapterFactory(module, moshiProvider);
  }

  public static JsonAdapter<ArConfig> provideArConfigJsonAdapter(ArModule module, Moshi moshi) {
    // A null adapter from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideArConfigAdapter(moshi));
  }
}
