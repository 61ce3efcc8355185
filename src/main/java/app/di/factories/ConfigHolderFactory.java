/*
 * Dagger Factory that builds a PznDrugSearch from a DrugLoader: get pulls the loader from the
 * stored provider and hands it to newInstance, which just calls the constructor.
 */
package app.di.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import di.services.DrugLoader;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigHolderFactory implements Factory<PznDrugSearch> {
  private final Provider<DrugLoader> configProvider;

  public ConfigHolderFactory(Provider<DrugLoader> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public PznDrugSearch get() {
    // A new PznDrugSearch is made on each call; whether it shares a DrugLoader with other objects
    // depends on how the provider is scoped.
    return newInstance(configProvider.get());
  }

  public static ConfigHolderFactory create(Provider<DrugLoader> configProvider) {
    return new ConfigHolderFactory(configProvider);
  }

  public static PznDrugSearch newInstance(DrugLoader config) {
    return new PznDrugSearch(config);
  }
}
