/*
 * Creates FavouritesViewModel instances from four providers: the favourite items use case, the
 * favourite drugs share, the favourites PDF share and the use case that sets an item as favourite.
 * get pulls one value from each provider and hands the values to newInstance, which calls the view
 * model constructor. create wraps the providers in a new factory.
 */
package app.alsaria;

import app.drug.FavouriteItemsUseCase;
import app.drug.SetItemFavouriteUseCase;

import app.drugs.share.FavouritesPdfShare;
import app.drugs.share.FavouriteDrugsShare;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScreenModelFactory implements Factory<FavouritesViewModel> {
  /**
   * Fields map to view model arguments by position, not by name. listProvider supplies the
   * FavouriteDrugsShare passed second, and mapperProvider supplies the FavouritesPdfShare passed
   * third.
   */
  private final Provider<FavouriteItemsUseCase> repositoryProvider;

  private final Provider<FavouriteDrugsShare> listProvider;

  private final Provider<FavouritesPdfShare> mapperProvider;

  private final Provider<SetItemFavouriteUseCase> cacheProvider;

  public ScreenModelFactory(Provider<FavouriteItemsUseCase> repositoryProvider,
      Provider<FavouriteDrugsShare> listProvider, Provider<FavouritesPdfShare> mapperProvider,
      Provider<SetItemFavouriteUseCase> cacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.listProvider = listProvider;
    this.mapperProvider = mapperProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public FavouritesViewModel get() {
    // Every call yields a separate view model.
    return newInstance(repositoryProvider.get(), listProvider.get(), mapperProvider.get(), cacheProvider.get());
  }

  public static ScreenModelFactory create(
      Provider<FavouriteItemsUseCase> repositoryProvider,
      Provider<FavouriteDrugsShare> listProvider, Provider<FavouritesPdfShare> mapperProvider,
      Provider<SetItemFavouriteUseCase> cacheProvider) {
    return new ScreenModelFactory(repositoryProvider, listProvider, mapperProvider, cacheProvider);
  }

  public static FavouritesViewModel newInstance(FavouriteItemsUseCase repository,
      FavouriteDrugsShare list, FavouritesPdfShare mapper, SetItemFavouriteUseCase cache) {
    return new FavouritesViewModel(repository, list, mapper, cache);
  }
}
