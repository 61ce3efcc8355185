/*
 * Dagger factory that builds a LocalSearchAgeInDays from a PharmacyStorageRepository. get()
 * resolves the repository provider and passes the value to newInstance, the only place the
 * constructor is called; create() wraps the provider.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.di.storage.PharmacyStorageRepository;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ResourceFactory implements Factory<LocalSearchAgeInDays> {
  private final Provider<PharmacyStorageRepository> provider;

  public ResourceFactory(Provider<PharmacyStorageRepository> provider) {
    this.provider = provider;
  }

  @Override
  public LocalSearchAgeInDays get() {
    return newInstance(provider.get());
  }

  public static ResourceFactory create(Provider<PharmacyStorageRepository> provider) {
    return new ResourceFactory(provider);
  }

  /**
   * The parameter receives an already resolved repository, not a javax.inject.Provider.
   */
  public static LocalSearchAgeInDays newInstance(PharmacyStorageRepository provider) {
    return new LocalSearchAgeInDays(provider);
  }
}
