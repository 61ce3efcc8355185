/*
 * Produces a CartSender around a PreorderManager. get() pulls a manager from the stored provider
 * and passes it through newInstance to the constructor. create() is a static way to build the
 * factory from that provider.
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
public final class PreorderDetailFactory implements Factory<CartSender> {
  private final Provider<PreorderManager> preorderManagerProvider;

  public PreorderDetailFactory(Provider<PreorderManager> preorderManagerProvider) {
    this.preorderManagerProvider = preorderManagerProvider;
  }

  /**
   * Builds a new CartSender every time; nothing is cached between calls, and the provider is asked
   * again on each call.
   */
  @Override
  public CartSender get() {
    return newInstance(preorderManagerProvider.get());
  }

  public static PreorderDetailFactory create(Provider<PreorderManager> preorderManagerProvider) {
    return new PreorderDetailFactory(preorderManagerProvider);
  }

  public static CartSender newInstance(PreorderManager preorderManager) {
    return new CartSender(preorderManager);
  }
}
