/*
 * A Dagger factory that assembles a PharmacySearchStream from a PharmacySearchManager, a
 * PharmacySearchInputBuilder and a SubscribedItemFilter. get resolves each provider and passes the
 * three results to newInstance. Callers that already hold the parts can use newInstance directly.
 */
package app.midedex;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.melrerel.SubscribedItemFilter;
import app.pharmacy2.PharmacySearchManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryFactory implements Factory<PharmacySearchStream> {
  /**
   * Whatever the field names suggest, the three providers feed newInstance in the order manager,
   * input builder, filter, and that order must match the PharmacySearchStream constructor.
   */
  private final Provider<PharmacySearchManager> resourceProvider;

  private final Provider<PharmacySearchInputBuilder> managerProvider;

  private final Provider<SubscribedItemFilter> storageProvider;

  public RepositoryFactory(Provider<PharmacySearchManager> resourceProvider,
      Provider<PharmacySearchInputBuilder> managerProvider,
      Provider<SubscribedItemFilter> storageProvider) {
    this.resourceProvider = resourceProvider;
    this.managerProvider = managerProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public PharmacySearchStream get() {
    // The providers are resolved left to right on every call, and each call returns a new stream.
    return newInstance(resourceProvider.get(), managerProvider.get(), storageProvider.get());
  }

  public static RepositoryFactory create(Provider<PharmacySearchManager> resourceProvider,
      Provider<PharmacySearchInputBuilder> managerProvider,
      Provider<SubscribedItemFilter> storageProvider) {
    return new RepositoryFactory(resourceProvider, managerProvider, storageProvider);
  }

  public static PharmacySearchStream newInstance(PharmacySearchManager resource,
      PharmacySearchInputBuilder manager, SubscribedItemFilter storage) {
    return new PharmacySearchStream(resource, manager, storage);
  }
}
