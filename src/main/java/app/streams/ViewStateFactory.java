/*
 * Dagger factory that builds an AddItemToCartCompletable from a CartItemsAdder. get() resolves the
 * CartItemsAdder provider and passes the result to newInstance, which wraps it in a new
 * completable. create() only stores the provider.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ViewStateFactory implements Factory<AddItemToCartCompletable> {
  private final Provider<CartItemsAdder> provider;

  public ViewStateFactory(Provider<CartItemsAdder> provider) {
    this.provider = provider;
  }

  @Override
  public AddItemToCartCompletable get() {
    // Each call returns a new completable.
    return newInstance(provider.get());
  }

  public static ViewStateFactory create(Provider<CartItemsAdder> provider) {
    return new ViewStateFactory(provider);
  }

  public static AddItemToCartCompletable newInstance(CartItemsAdder getIssueFetchComparables) {
    return new AddItemToCartCompletable(getIssueFetchComparables);
  }
}
