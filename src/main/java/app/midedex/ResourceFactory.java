/*
 * A Dagger factory that wraps a PharmacySearchManager in a new GpsPharmacySearch.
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
public final class ResourceFactory implements Factory<GpsPharmacySearch> {
  private final Provider<PharmacySearchManager> resourceProvider;

  public ResourceFactory(Provider<PharmacySearchManager> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public GpsPharmacySearch get() {
    // Each call fetches the manager and constructs a new GpsPharmacySearch, the type
    // ServiceFactory takes through its first provider.
    return newInstance(resourceProvider.get());
  }

  public static ResourceFactory create(Provider<PharmacySearchManager> resourceProvider) {
    return new ResourceFactory(resourceProvider);
  }

  public static GpsPharmacySearch newInstance(PharmacySearchManager resource) {
    return new GpsPharmacySearch(resource);
  }
}
