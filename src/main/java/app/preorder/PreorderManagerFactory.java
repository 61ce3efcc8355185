/*
 * Builds a CartCommentSingleProvider around a PreorderManager. The manager is the only input, and
 * the provider field holds only the means of obtaining it, which get uses on every call to
 * construct a new instance.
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
public final class PreorderManagerFactory implements Factory<CartCommentSingleProvider> {
  private final Provider<PreorderManager> preorderManagerProvider;

  public PreorderManagerFactory(Provider<PreorderManager> preorderManagerProvider) {
    this.preorderManagerProvider = preorderManagerProvider;
  }

  public static PreorderManagerFactory create(Provider<PreorderManager> preorderManagerProvider) {
    return new PreorderManagerFactory(preorderManagerProvider);
  }

  /**
   * Used by get and also callable directly with an existing manager, bypassing injection.
   */
  public static CartCommentSingleProvider newInstance(PreorderManager preorderManager) {
    return new CartCommentSingleProvider(preorderManager);
  }

  @Override
  public CartCommentSingleProvider get() {
    return newInstance(preorderManagerProvider.get());
  }
}
