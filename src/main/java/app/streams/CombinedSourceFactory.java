/*
 * Dagger factory for CartItemsAdder, which combines an UpdateCartItemsCompletable and an
 * OpenCartIdProvider. get() resolves sourceProvider first and then delegateProvider, and passes
 * both to newInstance, which calls the CartItemsAdder constructor with them in that order. Nothing
 * is resolved at create() time.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.di.business.UpdateCartItemsCompletable;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class CombinedSourceFactory implements Factory<CartItemsAdder> {
  /**
   * Supplies the UpdateCartItemsCompletable that becomes the first constructor argument.
   */
  private final Provider<UpdateCartItemsCompletable> sourceProvider;

  /**
   * Supplies the OpenCartIdProvider passed second.
   */
  private final Provider<OpenCartIdProvider> delegateProvider;

  public CombinedSourceFactory(Provider<UpdateCartItemsCompletable> sourceProvider,
      Provider<OpenCartIdProvider> delegateProvider) {
    this.sourceProvider = sourceProvider;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public CartItemsAdder get() {
    return newInstance(sourceProvider.get(), delegateProvider.get());
  }

  public static CombinedSourceFactory create(
      Provider<UpdateCartItemsCompletable> sourceProvider,
      Provider<OpenCartIdProvider> delegateProvider) {
    return new CombinedSourceFactory(sourceProvider, delegateProvider);
  }

  public static CartItemsAdder newInstance(UpdateCartItemsCompletable updateResultMapper,
      OpenCartIdProvider delegate) {
    return new CartItemsAdder(updateResultMapper, delegate);
  }
}
