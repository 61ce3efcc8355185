/*
 * Supplies OrdersForItemsStream objects by wrapping an OrderForItemMaybe taken from a provider.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StorageFactory2 implements Factory<OrdersForItemsStream> {
  /**
   * Named as a sorted-orders use case, this field provides an OrderForItemMaybe, the only
   * constructor argument.
   */
  private final Provider<OrderForItemMaybe> getSortedOrdersForItemUseCaseProvider;

  public StorageFactory2(
      Provider<OrderForItemMaybe> getSortedOrdersForItemUseCaseProvider) {
    this.getSortedOrdersForItemUseCaseProvider = getSortedOrdersForItemUseCaseProvider;
  }

  /**
   * Resolves the OrderForItemMaybe on each call and returns a new OrdersForItemsStream every time.
   */
  @Override
  public OrdersForItemsStream get() {
    return newInstance(getSortedOrdersForItemUseCaseProvider.get());
  }

  public static StorageFactory2 create(
      Provider<OrderForItemMaybe> getSortedOrdersForItemUseCaseProvider) {
    return new StorageFactory2(getSortedOrdersForItemUseCaseProvider);
  }

  /**
   * Builds directly from a given OrderForItemMaybe, skipping the provider.
   */
  public static OrdersForItemsStream newInstance(
      OrderForItemMaybe getSortedOrdersForItemUseCase) {
    return new OrdersForItemsStream(getSortedOrdersForItemUseCase);
  }
}
