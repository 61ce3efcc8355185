/*
 * Builds a SaveCartBranchCompletable from a PreorderManager and a PreorderBranchStore. get() takes
 * one value from each stored provider, manager first, and passes both to newInstance, which calls
 * the constructor. create() is a static way to build the factory.
 */
package app.preorder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager;

import app.preorder2.PreorderBranchStore;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreorderStatusFactory implements Factory<SaveCartBranchCompletable> {
  private final Provider<PreorderManager> preorderManagerProvider;

  /**
   * Named as a status provider, but it yields the PreorderBranchStore. That store becomes the
   * second constructor argument.
   */
  private final Provider<PreorderBranchStore> statusProvider;

  public PreorderStatusFactory(Provider<PreorderManager> preorderManagerProvider,
      Provider<PreorderBranchStore> statusProvider) {
    this.preorderManagerProvider = preorderManagerProvider;
    this.statusProvider = statusProvider;
  }

  /**
   * Creates a new completable holder on every call. It shares the manager and store only if their
   * providers return the same instances.
   */
  @Override
  public SaveCartBranchCompletable get() {
    return newInstance(preorderManagerProvider.get(), statusProvider.get());
  }

  public static PreorderStatusFactory create(Provider<PreorderManager> preorderManagerProvider,
      Provider<PreorderBranchStore> statusProvider) {
    return new PreorderStatusFactory(preorderManagerProvider, statusProvider);
  }

  public static SaveCartBranchCompletable newInstance(PreorderManager preorderManager,
      PreorderBranchStore status) {
    return new SaveCartBranchCompletable(preorderManager, status);
  }
}
