/*
 * Produces FavouriteDrugListStream objects by pairing a FavouriteItemsUseCase with an
 * ItemToDrugListModelUseCase. get() asks both providers once per call and passes their values to
 * newInstance, which wraps the constructor.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.drug.FavouriteItemsUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavouriteDrugListStreamFactory implements Factory<FavouriteDrugListStream> {
  private final Provider<FavouriteItemsUseCase> favouriteItemsUseCaseProvider;

  private final Provider<ItemToDrugListModelUseCase> drugListItemLoaderProvider;

  public FavouriteDrugListStreamFactory(Provider<FavouriteItemsUseCase> favouriteItemsUseCaseProvider,
      Provider<ItemToDrugListModelUseCase> drugListItemLoaderProvider) {
    this.favouriteItemsUseCaseProvider = favouriteItemsUseCaseProvider;
    this.drugListItemLoaderProvider = drugListItemLoaderProvider;
  }

  @Override
  public FavouriteDrugListStream get() {
    // Each call returns a new stream object. Because Java evaluates arguments left to right, the
    // favourite-items provider is asked before the list-model provider.
    return newInstance(favouriteItemsUseCaseProvider.get(), drugListItemLoaderProvider.get());
  }

  /**
   * Takes providers rather than values, so nothing is resolved until get() is called.
   */
  public static FavouriteDrugListStreamFactory create(Provider<FavouriteItemsUseCase> favouriteItemsUseCaseProvider,
      Provider<ItemToDrugListModelUseCase> drugListItemLoaderProvider) {
    return new FavouriteDrugListStreamFactory(favouriteItemsUseCaseProvider, drugListItemLoaderProvider);
  }

  public static FavouriteDrugListStream newInstance(FavouriteItemsUseCase favouriteItemsUseCase,
      ItemToDrugListModelUseCase drugListItemLoader) {
    return new FavouriteDrugListStream(favouriteItemsUseCase, drugListItemLoader);
  }
}
