/*
 * Dagger factory that wraps a HomeScreenStyleRepository in a new HomeScreenVersionSaver. get()
 * resolves the repository provider on each call and forwards the result to newInstance, while
 * create() only captures the provider.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.homescreen.HomeScreenStyleRepository;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ConfigurationFactory implements Factory<HomeScreenVersionSaver> {
  private final Provider<HomeScreenStyleRepository> provider;

  public ConfigurationFactory(Provider<HomeScreenStyleRepository> provider) {
    this.provider = provider;
  }

  @Override
  public HomeScreenVersionSaver get() {
    // Every call yields a separate HomeScreenVersionSaver.
    return newInstance(provider.get());
  }

  public static ConfigurationFactory create(Provider<HomeScreenStyleRepository> provider) {
    return new ConfigurationFactory(provider);
  }

  public static HomeScreenVersionSaver newInstance(HomeScreenStyleRepository interactor) {
    return new HomeScreenVersionSaver(interactor);
  }
}
