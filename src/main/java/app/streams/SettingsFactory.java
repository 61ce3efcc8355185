/*
 * Supplies PharmacyLocationsStream objects by wrapping a PharmacySearchManager taken from a
 * provider whenever one is requested.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.pharmacy2.PharmacySearchManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsFactory implements Factory<PharmacyLocationsStream> {
  private final Provider<PharmacySearchManager> pharmacySearchManagerProvider;

  public SettingsFactory(Provider<PharmacySearchManager> pharmacySearchManagerProvider) {
    this.pharmacySearchManagerProvider = pharmacySearchManagerProvider;
  }

  /**
   * Queries the provider for the search manager on each call and builds a new
   * PharmacyLocationsStream; whether the manager is shared depends on its own binding.
   */
  @Override
  public PharmacyLocationsStream get() {
    return newInstance(pharmacySearchManagerProvider.get());
  }

  public static SettingsFactory create(
      Provider<PharmacySearchManager> pharmacySearchManagerProvider) {
    return new SettingsFactory(pharmacySearchManagerProvider);
  }

  /**
   * Builds from a given PharmacySearchManager without a provider.
   */
  public static PharmacyLocationsStream newInstance(
      PharmacySearchManager pharmacySearchManager) {
    return new PharmacyLocationsStream(pharmacySearchManager);
  }
}
