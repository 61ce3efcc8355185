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
  private final Provider<GetMostRecentOrderForItemUseCase> getSortedOrdersForItemUseCaseProvider;

  public StorageFactory2(
      Provider<GetMostRecentOrderForItemUseCase> getSortedOrdersForItemUseCaseProvider) {
    this.getSortedOrdersForItemUseCaseProvider = getSortedOrdersForItemUseCaseProvider;
  }

  @Override
  public OrdersForItemsStream get() {
    return newInstance(getSortedOrdersForItemUseCaseProvider.get());
  }

  public static StorageFactory2 create(
      Provider<GetMostRecentOrderForItemUseCase> getSortedOrdersForItemUseCaseProvider) {
    return new StorageFactory2(getSortedOrdersForItemUseCaseProvider);
  }

  public static OrdersForItemsStream newInstance(
      GetMostRecentOrderForItemUseCase getSortedOrdersForItemUseCase) {
    return new OrdersForItemsStream(getSortedOrdersForItemUseCase);
  }
}
