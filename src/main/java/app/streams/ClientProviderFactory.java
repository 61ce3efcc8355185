/*
 * Builds OrderForItemMaybe objects for Dagger's object graph from two injected providers, one for
 * the cart source and one for the item matcher. Each get call pulls fresh values from both
 * providers and hands them to newInstance, which only calls the constructor, so the factory keeps
 * no built object and applies no scope.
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
public final class ClientProviderFactory implements Factory<OrderForItemMaybe> {
  private final Provider<CartsContainingItemSource> clientProvider;

  private final Provider<OrderItemMatcher> defaultsProvider;

  public ClientProviderFactory(Provider<CartsContainingItemSource> clientProvider,
      Provider<OrderItemMatcher> defaultsProvider) {
    this.clientProvider = clientProvider;
    this.defaultsProvider = defaultsProvider;
  }

  @Override
  public OrderForItemMaybe get() {
    // Client is read before defaults, matching the constructor's parameter order; if either
    // provider throws, no object is built.
    return newInstance(clientProvider.get(), defaultsProvider.get());
  }

  public static ClientProviderFactory create(
      Provider<CartsContainingItemSource> clientProvider,
      Provider<OrderItemMatcher> defaultsProvider) {
    return new ClientProviderFactory(clientProvider, defaultsProvider);
  }

  public static OrderForItemMaybe newInstance(CartsContainingItemSource client,
      OrderItemMatcher defaults) {
    return new OrderForItemMaybe(client, defaults);
  }
}
