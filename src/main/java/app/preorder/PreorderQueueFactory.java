/*
 * Builds a CartBranchMaybeProvider from a CartItem and a PreorderManager. Each is supplied by its
 * own provider. get() asks both in that order and hands the values to newInstance, which calls the
 * constructor. create() builds the factory from the two providers.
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
public final class PreorderQueueFactory implements Factory<CartBranchMaybeProvider> {
  /**
   * Supplies the CartItem passed as the first constructor argument; PreorderTaskFactory takes the
   * same type for its own use case.
   */
  private final Provider<CartItem> firstProvider;

  private final Provider<PreorderManager> preorderManagerProvider;

  public PreorderQueueFactory(Provider<CartItem> firstProvider,
      Provider<PreorderManager> preorderManagerProvider) {
    this.firstProvider = firstProvider;
    this.preorderManagerProvider = preorderManagerProvider;
  }

  /**
   * Returns a new object on every call; the CartItem provider is asked first, then the manager
   * provider.
   */
  @Override
  public CartBranchMaybeProvider get() {
    return newInstance(firstProvider.get(), preorderManagerProvider.get());
  }

  public static PreorderQueueFactory create(Provider<CartItem> firstProvider,
      Provider<PreorderManager> preorderManagerProvider) {
    return new PreorderQueueFactory(firstProvider, preorderManagerProvider);
  }

  public static CartBranchMaybeProvider newInstance(CartItem firstUseCase,
      PreorderManager preorderManager) {
    return new CartBranchMaybeProvider(firstUseCase, preorderManager);
  }
}
