/*
 * Builds a PharmacyNameResolver from a PreorderManager, a PharmacyManager and a DalreZoStream.
 * Each comes from its own provider, stored by the constructor or by create(). get() asks the three
 * providers in that order and passes the results by position to newInstance, which calls the
 * resolver's constructor. PreorderSessionFactory depends on this same type, so a provider wired
 * from this factory supplies it there.
 */
package app.preorder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.business.PharmacyManager;
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager;

import app.streams.DalreZoStream;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreorderPharmacyFactory implements Factory<PharmacyNameResolver> {
  private final Provider<PreorderManager> preorderManagerProvider;

  private final Provider<PharmacyManager> pharmacyManagerProvider;

  /**
   * Called the repository provider, but its type is DalreZoStream. It is the third constructor
   * argument of the resolver.
   */
  private final Provider<DalreZoStream> repositoryProvider;

  public PreorderPharmacyFactory(Provider<PreorderManager> preorderManagerProvider,
      Provider<PharmacyManager> pharmacyManagerProvider,
      Provider<DalreZoStream> repositoryProvider) {
    this.preorderManagerProvider = preorderManagerProvider;
    this.pharmacyManagerProvider = pharmacyManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Providers are called left to right: preorder manager, pharmacy manager, stream. A failure in
   * an earlier call means the later providers are never asked and no resolver is made.
   */
  @Override
  public PharmacyNameResolver get() {
    return newInstance(preorderManagerProvider.get(), pharmacyManagerProvider.get(), repositoryProvider.get());
  }

  public static PreorderPharmacyFactory create(Provider<PreorderManager> preorderManagerProvider,
      Provider<PharmacyManager> pharmacyManagerProvider,
      Provider<DalreZoStream> repositoryProvider) {
    return new PreorderPharmacyFactory(preorderManagerProvider, pharmacyManagerProvider, repositoryProvider);
  }

  public static PharmacyNameResolver newInstance(PreorderManager preorderManager,
      PharmacyManager pharmacyManager, DalreZoStream repository) {
    return new PharmacyNameResolver(preorderManager, pharmacyManager, repository);
  }
}
