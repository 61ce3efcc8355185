/*
 * Produces a PreorderDueCompletable from a PharmacyForCartLoader and a PreorderManager, the same
 * two inputs PreorderSessionFactory2 uses for CartPharmacySingle. Its output type is what
 * PreorderCoordinatorFactory receives through its item provider. Each get resolves the loader,
 * then the manager, and constructs a new completable.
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
public final class PreorderItemFactory2 implements Factory<PreorderDueCompletable> {
  private final Provider<PharmacyForCartLoader> queryProvider;

  private final Provider<PreorderManager> preorderManagerProvider;

  public PreorderItemFactory2(Provider<PharmacyForCartLoader> queryProvider,
      Provider<PreorderManager> preorderManagerProvider) {
    this.queryProvider = queryProvider;
    this.preorderManagerProvider = preorderManagerProvider;
  }

  public static PreorderItemFactory2 create(Provider<PharmacyForCartLoader> queryProvider,
      Provider<PreorderManager> preorderManagerProvider) {
    return new PreorderItemFactory2(queryProvider, preorderManagerProvider);
  }

  /**
   * Loader first, manager second, matching the PreorderDueCompletable constructor that get reaches
   * through this method.
   */
  public static PreorderDueCompletable newInstance(PharmacyForCartLoader query,
      PreorderManager preorderManager) {
    return new PreorderDueCompletable(query, preorderManager);
  }

  @Override
  public PreorderDueCompletable get() {
    return newInstance(queryProvider.get(), preorderManagerProvider.get());
  }
}
