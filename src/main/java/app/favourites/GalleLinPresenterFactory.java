/*
 * Creates AddToFavouritesViewModel objects for Dagger from a ChangeItemFavouriteCompletable
 * provider. Each get pulls one completable and passes it to newInstance, so every call returns a
 * separate view model.
 */
package app.favourites;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.favourite.ChangeItemFavouriteCompletable;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalleLinPresenterFactory implements Factory<AddToFavouritesViewModel> {
  // Read only inside get, so the completable is requested only when a view model is.
  private final Provider<ChangeItemFavouriteCompletable> sourceProvider;

  public GalleLinPresenterFactory(Provider<ChangeItemFavouriteCompletable> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public AddToFavouritesViewModel get() {
    return newInstance(sourceProvider.get());
  }

  public static GalleLinPresenterFactory create(
      Provider<ChangeItemFavouriteCompletable> sourceProvider) {
    return new GalleLinPresenterFactory(sourceProvider);
  }

  public static AddToFavouritesViewModel newInstance(ChangeItemFavouriteCompletable source) {
    return new AddToFavouritesViewModel(source);
  }
}
