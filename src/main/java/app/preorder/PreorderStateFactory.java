/*
 * Provides a CartDueDateUpdater built from a single PreorderManager. The manager provider is
 * stored unresolved, and each get fetches a manager and constructs a new updater via newInstance.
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
public final class PreorderStateFactory implements Factory<CartDueDateUpdater> {
  private final Provider<PreorderManager> preorderManagerProvider;

  public PreorderStateFactory(Provider<PreorderManager> preorderManagerProvider) {
    this.preorderManagerProvider = preorderManagerProvider;
  }

  public static PreorderStateFactory create(Provider<PreorderManager> preorderManagerProvider) {
    return new PreorderStateFactory(preorderManagerProvider);
  }

  public static CartDueDateUpdater newInstance(PreorderManager preorderManager) {
    return new CartDueDateUpdater(preorderManager);
  }

  /**
   * Exceptions from the manager provider surface here, since resolution happens only at this call.
   */
  @Override
  public CartDueDateUpdater get() {
    return newInstance(preorderManagerProvider.get());
  }
}
