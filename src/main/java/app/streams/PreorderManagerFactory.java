/*
 * Supplies CartSaveStream objects by wrapping a PreorderManager taken from a provider.
 * PreorderDeviceFactory depends on the same PreorderManager type.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreorderManagerFactory implements Factory<CartSaveStream> {
  private final Provider<PreorderManager> preorderManagerProvider;

  public PreorderManagerFactory(Provider<PreorderManager> preorderManagerProvider) {
    this.preorderManagerProvider = preorderManagerProvider;
  }

  /**
   * Resolves the PreorderManager and builds a new CartSaveStream on every call.
   */
  @Override
  public CartSaveStream get() {
    return newInstance(preorderManagerProvider.get());
  }

  public static PreorderManagerFactory create(
      Provider<PreorderManager> preorderManagerProvider) {
    return new PreorderManagerFactory(preorderManagerProvider);
  }

  /**
   * Builds directly from a PreorderManager the caller holds, bypassing the graph.
   */
  public static CartSaveStream newInstance(PreorderManager preorderManager) {
    return new CartSaveStream(preorderManager);
  }
}
