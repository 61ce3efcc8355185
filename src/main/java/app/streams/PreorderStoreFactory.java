/*
 * Creates ClearCartsCompletable objects from a CartRepository. The provider kept by the
 * constructor is asked on each get(), so every call yields a separate completable, and
 * newClearCartsCompletable builds one from a repository already in hand.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.preorder.persistence.CartRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class PreorderStoreFactory implements Factory<ClearCartsCompletable> {
  private final Provider<CartRepository> cartRepositoryProvider;

  public PreorderStoreFactory(Provider<CartRepository> cartRepositoryProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public ClearCartsCompletable get() {
    // The repository value is handed to the constructor without a null check.
    return new ClearCartsCompletable(cartRepositoryProvider.get());
  }

  public static PreorderStoreFactory create(
      Provider<CartRepository> cartRepositoryProvider) {
    return new PreorderStoreFactory(cartRepositoryProvider);
  }

  /** Proxies {@link ClearCartsCompletable#ClearCartsCompletable(CartRepository)}. */
  public static ClearCartsCompletable newClearCartsCompletable(
      CartRepository cartRepository) {
    return new ClearCartsCompletable(cartRepository);
  }
}
