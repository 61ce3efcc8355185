/*
 * Produces a CartNoteUpdater built around a PreorderManager. create() wraps a manager provider in
 * a factory. get() asks that provider for a manager and passes it to newInstance, which calls the
 * constructor. newInstance can also be called directly with a ready manager.
 */
package app.preorder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreorderCacheFactory implements Factory<CartNoteUpdater> {
  private final Provider<PreorderManager> preorderManagerProvider;

  public PreorderCacheFactory(Provider<PreorderManager> preorderManagerProvider) {
    this.preorderManagerProvider = preorderManagerProvider;
  }

  /**
   * Makes a new CartNoteUpdater on each call. Whether the manager inside it is shared depends on
   * the provider's binding.
   */
  @Override
  public CartNoteUpdater get() {
    return newInstance(preorderManagerProvider.get());
  }

  public static PreorderCacheFactory create(Provider<PreorderManager> preorderManagerProvider) {
    return new PreorderCacheFactory(preorderManagerProvider);
  }

  public static CartNoteUpdater newInstance(PreorderManager preorderManager) {
    return new CartNoteUpdater(preorderManager);
  }
}
