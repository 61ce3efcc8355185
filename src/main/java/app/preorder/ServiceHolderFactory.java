/*
 * Creates a CartItem around a GetCurrentPharmacyUseCase from app.streams. Each get resolves the
 * use case provider and builds a new CartItem, while newInstance lets callers pass a use case
 * directly.
 */
package app.preorder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.streams.GetCurrentPharmacyUseCase;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ServiceHolderFactory implements Factory<CartItem> {
  /**
   * Held as a provider so the use case is not resolved when the factory is created.
   */
  private final Provider<GetCurrentPharmacyUseCase> serviceProvider;

  public ServiceHolderFactory(Provider<GetCurrentPharmacyUseCase> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static ServiceHolderFactory create(
      Provider<GetCurrentPharmacyUseCase> serviceProvider) {
    return new ServiceHolderFactory(serviceProvider);
  }

  public static CartItem newInstance(GetCurrentPharmacyUseCase service) {
    return new CartItem(service);
  }

  @Override
  public CartItem get() {
    return newInstance(serviceProvider.get());
  }
}
