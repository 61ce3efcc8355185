/*
 * Provides the Moshi JsonAdapter for CustomerCooperationsInfo by passing the injected Moshi
 * instance to CustomerCooperationsModule.provideCustomerCooperationsInfoAdapter. This is the same
 * adapter type that CustomerCooperationsFactory consumes.
 */
package app.di2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.cooperations.CustomerCooperationsInfo;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * The application scope is only metadata here. This class stores no adapter between calls.
 */
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomerCooperationsInfoJsonAdapterFactory implements Factory<JsonAdapter<CustomerCooperationsInfo>> {
  private final CustomerCooperationsModule module;

  private final Provider<Moshi> moshiProvider;

  public CustomerCooperationsInfoJsonAdapterFactory(CustomerCooperationsModule module,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public JsonAdapter<CustomerCooperationsInfo> get() {
    // Each call fetches Moshi from its provider and calls the module again.
    return provideInstance(module, moshiProvider.get());
  }

  public static CustomerCooperationsInfoJsonAdapterFactory create(
      CustomerCooperationsModule module, Provider<Moshi> moshiProvider) {
    return new CustomerCooperationsInfoJsonAdapterFactory(module, moshiProvider);
  }

  public static JsonAdapter<CustomerCooperationsInfo> provideInstance(
      CustomerCooperationsModule module, Moshi moshi) {
    // A null adapter from the module raises NullPointerException here.
    return Preconditions.checkNotNull(module.provideCustomerCooperationsInfoAdapter(moshi));
  }
}
