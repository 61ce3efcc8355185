/*
 * Produces a CartPharmacySingle from a PharmacyForCartLoader and a PreorderManager. Its output
 * type is the router dependency that ContextualFactory takes for PickupCalendarIntentFactory. Each
 * get resolves the loader, then the manager, and constructs a new CartPharmacySingle.
 */
package app.preorder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PreorderSessionFactory2 implements Factory<CartPharmacySingle> {
  private final Provider<PharmacyForCartLoader> queryProvider;

  private final Provider<PreorderManager> preorderManagerProvider;

  public PreorderSessionFactory2(Provider<PharmacyForCartLoader> queryProvider,
      Provider<PreorderManager> preorderManagerProvider) {
    this.queryProvider = queryProvider;
    this.preorderManagerProvider = preorderManagerProvider;
  }

  public static PreorderSessionFactory2 create(Provider<PharmacyForCartLoader> queryProvider,
      Provider<PreorderManager> preorderManagerProvider) {
    return new PreorderSessionFactory2(queryProvider, preorderManagerProvider);
  }

  /**
   * Static path with the same argument order as the constructor. get funnels through it, so
   * changing the order here affects both routes.
   */
  public static CartPharmacySingle newInstance(PharmacyForCartLoader query,
      PreorderManager preorderManager) {
    return new CartPharmacySingle(query, preorderManager);
  }

  @Override
  public CartPharmacySingle get() {
    return newInstance(queryProvider.get(), preorderManagerProvider.get());
  }
}
