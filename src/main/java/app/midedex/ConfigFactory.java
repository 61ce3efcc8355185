/*
 * A Dagger factory that wraps the PharmacySearchManager its provider supplies in a new
 * PharmaciesForLocationUseCase.
 */
package app.midedex;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.pharmacy2.PharmacySearchManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigFactory implements Factory<PharmaciesForLocationUseCase> {
  private final Provider<PharmacySearchManager> resourceProvider;

  public ConfigFactory(Provider<PharmacySearchManager> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public PharmaciesForLocationUseCase get() {
    // The provider is queried on every call, so whether the manager is shared depends on how its
    // binding is scoped.
    return newInstance(resourceProvider.get());
  }

  public static ConfigFactory create(Provider<PharmacySearchManager> resourceProvider) {
    return new ConfigFactory(resourceProvider);
  }

  public static PharmaciesForLocationUseCase newInstance(PharmacySearchManager resource) {
    return new PharmaciesForLocationUseCase(resource);
  }
}
