/*
 * Dagger factory for FavouriteDrugByPzn, which depends on a FavouriteItemsUseCase. create()
 * captures the provider; get() resolves it and delegates to newInstance, which calls the
 * FavouriteDrugByPzn constructor.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.drug.FavouriteItemsUseCase;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ServiceBindingFactory implements Factory<FavouriteDrugByPzn> {
  private final Provider<FavouriteItemsUseCase> provider;

  public ServiceBindingFactory(Provider<FavouriteItemsUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public FavouriteDrugByPzn get() {
    // Builds a separate FavouriteDrugByPzn on every call.
    return newInstance(provider.get());
  }

  public static ServiceBindingFactory create(Provider<FavouriteItemsUseCase> provider) {
    return new ServiceBindingFactory(provider);
  }

  public static FavouriteDrugByPzn newInstance(FavouriteItemsUseCase favouriteItemsUseCase) {
    return new FavouriteDrugByPzn(favouriteItemsUseCase);
  }
}
