/*
 * Builds a CartViewModel from ten dependencies. The constructor or the static create method stores
 * one Provider per dependency. Each get() call then asks every provider for a value, first to
 * tenth, and hands the results to newInstance, which calls the view model constructor. Every get()
 * call yields a new CartViewModel; whether the dependencies themselves are shared is decided by
 * the providers, not here.
 */
package app.bravadex;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import preorder.AcceptedPreorderTermsStream;
import preorder.AcceptPreorderTerms;

import javax.inject.Provider;

import app.di.business.CartOpenStatusSingle;
import app.di.business.CartOrdersSingle;
import app.di.business.DeleteCartOrdersCompletable;
import app.di.business.OpenCartSingle;
import app.di.business.TabletDeviceChecker;
import app.di.business.UpdateCartItemsCompletable;
import app.di.business.UpdateOrderAmountCompletable;
import app.di.business.UpdateOrderStatusCompletable;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HandlerFactory implements Factory<CartViewModel> {
  /**
   * The ordinal field names only follow the parameter order of the CartViewModel constructor: this
   * one feeds the cart orders argument, the next the delete argument, and so on through the tenth.
   */
  private final Provider<CartOrdersSingle> firstProvider;

  private final Provider<DeleteCartOrdersCompletable> secondProvider;

  private final Provider<UpdateOrderAmountCompletable> thirdProvider;

  private final Provider<CartOpenStatusSingle> fourthProvider;

  private final Provider<OpenCartSingle> fifthProvider;

  private final Provider<UpdateCartItemsCompletable> sixthProvider;

  private final Provider<UpdateOrderStatusCompletable> seventhProvider;

  private final Provider<AcceptedPreorderTermsStream> eighthProvider;

  private final Provider<AcceptPreorderTerms> ninthProvider;

  private final Provider<TabletDeviceChecker> tenthProvider;

  /**
   * Only stores the providers. None is asked for a value until get(), so building this factory
   * builds no dependency.
   */
  public HandlerFactory(Provider<CartOrdersSingle> firstProvider,
      Provider<DeleteCartOrdersCompletable> secondProvider,
      Provider<UpdateOrderAmountCompletable> thirdProvider,
      Provider<CartOpenStatusSingle> fourthProvider, Provider<OpenCartSingle> fifthProvider,
      Provider<UpdateCartItemsCompletable> sixthProvider,
      Provider<UpdateOrderStatusCompletable> seventhProvider,
      Provider<AcceptedPreorderTermsStream> eighthProvider,
      Provider<AcceptPreorderTerms> ninthProvider, Provider<TabletDeviceChecker> tenthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
    this.eighthProvider = eighthProvider;
    this.ninthProvider = ninthProvider;
    this.tenthProvider = tenthProvider;
  }

  @Override
  public CartViewModel get() {
    // Providers are resolved left to right in field order. If one throws, the providers after it
    // are not called and no view model is created.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get(), seventhProvider.get(), eighthProvider.get(), ninthProvider.get(), tenthProvider.get());
  }

  /**
   * Equivalent to the constructor with the same ten providers in the same order.
   */
  public static HandlerFactory create(Provider<CartOrdersSingle> firstProvider,
      Provider<DeleteCartOrdersCompletable> secondProvider,
      Provider<UpdateOrderAmountCompletable> thirdProvider,
      Provider<CartOpenStatusSingle> fourthProvider, Provider<OpenCartSingle> fifthProvider,
      Provider<UpdateCartItemsCompletable> sixthProvider,
      Provider<UpdateOrderStatusCompletable> seventhProvider,
      Provider<AcceptedPreorderTermsStream> eighthProvider,
      Provider<AcceptPreorderTerms> ninthProvider, Provider<TabletDeviceChecker> tenthProvider) {
    return new HandlerFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider, eighthProvider, ninthProvider, tenthProvider);
  }

  /**
   * Lets a caller build the view model from ready values without any providers. Each parameter
   * goes to the constructor in the position it was received, and the parameter names show which
   * use case each slot expects.
   */
  public static CartViewModel newInstance(CartOrdersSingle cartOrders,
      DeleteCartOrdersCompletable deleteCartItem, UpdateOrderAmountCompletable updateQuantity,
      CartOpenStatusSingle cartOpen, OpenCartSingle openCart,
      UpdateCartItemsCompletable updateCart, UpdateOrderStatusCompletable updateOrderStatus,
      AcceptedPreorderTermsStream acceptedPreorderTerms,
      AcceptPreorderTerms acceptPreorderTerms, TabletDeviceChecker tabletDeviceChecker) {
    return new CartViewModel(cartOrders, deleteCartItem, updateQuantity, cartOpen, openCart, updateCart, updateOrderStatus, acceptedPreorderTerms, acceptPreorderTerms, tabletDeviceChecker);
  }
}
