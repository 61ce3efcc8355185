/*
 * Builds ItemDetailsViewModel instances for Dagger from nine providers. The constructor and create
 * only store the providers. get resolves all nine in field order and hands the values to
 * newInstance, which calls the ItemDetailsViewModel constructor in that same order. The scope
 * metadata is empty and nothing is cached here, so each get yields a separate view model with
 * freshly requested dependencies. newInstance lets a caller that already holds the nine objects
 * build the view model without providers.
 */
package app.drugitem;

import app.device.RatingVariantSelector;
import app.drug.DrugDetailsLoader;
import app.drug.ReminderVisibilityUseCase;
import app.drug.SetItemFavouriteUseCase;
import app.drug.UpdateItemFreeTextUseCase;
import app.dayplan.SavePendingReminderUseCase;
import app.streams.AddItemToCartCompletable;
import app.streams.GetCurrentPharmacyUseCase;
import app.tracking.TrackingManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope and qualifier metadata: the binding is unscoped and no dependency carries a
 * qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ItemListViewModelFactory implements Factory<ItemDetailsViewModel> {
  /**
   * Nine provider fields, one per view model dependency, held so that each lookup happens inside
   * get rather than when the factory is made.
   */
  private final Provider<UpdateItemFreeTextUseCase> updateItemFreeTextUseCaseProvider;

  private final Provider<SetItemFavouriteUseCase> setItemFavouriteUseCaseProvider;

  /**
   * Supplies GetCurrentPharmacyUseCase, the third argument. Among the view model factories in this
   * package, only this one takes it, together with SetItemFavouriteUseCase.
   */
  private final Provider<GetCurrentPharmacyUseCase> getCurrentPharmacyUseCaseProvider;

  private final Provider<RatingVariantSelector> ratingVariantSelectorProvider;

  private final Provider<DrugDetailsLoader> drugDetailsLoaderProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<AddItemToCartCompletable> addItemToCartCompletableProvider;

  private final Provider<ReminderVisibilityUseCase> reminderVisibilityUseCaseProvider;

  private final Provider<SavePendingReminderUseCase> savePendingReminderUseCaseProvider;

  /**
   * Stores the providers without calling them, so building the factory never triggers creation of
   * a dependency.
   */
  public ItemListViewModelFactory(
      Provider<UpdateItemFreeTextUseCase> updateItemFreeTextUseCaseProvider,
      Provider<SetItemFavouriteUseCase> setItemFavouriteUseCaseProvider,
      Provider<GetCurrentPharmacyUseCase> getCurrentPharmacyUseCaseProvider,
      Provider<RatingVariantSelector> ratingVariantSelectorProvider,
      Provider<DrugDetailsLoader> drugDetailsLoaderProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<AddItemToCartCompletable> addItemToCartCompletableProvider,
      Provider<ReminderVisibilityUseCase> reminderVisibilityUseCaseProvider,
      Provider<SavePendingReminderUseCase> savePendingReminderUseCaseProvider) {
    this.updateItemFreeTextUseCaseProvider = updateItemFreeTextUseCaseProvider;
    this.setItemFavouriteUseCaseProvider = setItemFavouriteUseCaseProvider;
    this.getCurrentPharmacyUseCaseProvider = getCurrentPharmacyUseCaseProvider;
    this.ratingVariantSelectorProvider = ratingVariantSelectorProvider;
    this.drugDetailsLoaderProvider = drugDetailsLoaderProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.addItemToCartCompletableProvider = addItemToCartCompletableProvider;
    this.reminderVisibilityUseCaseProvider = reminderVisibilityUseCaseProvider;
    this.savePendingReminderUseCaseProvider = savePendingReminderUseCaseProvider;
  }

  @Override
  public ItemDetailsViewModel get() {
    // If any provider throws, the exception propagates from get and no view model is returned;
    // providers to its right are not asked.
    return newInstance(updateItemFreeTextUseCaseProvider.get(), setItemFavouriteUseCaseProvider.get(), getCurrentPharmacyUseCaseProvider.get(), ratingVariantSelectorProvider.get(), drugDetailsLoaderProvider.get(), trackingManagerProvider.get(), addItemToCartCompletableProvider.get(), reminderVisibilityUseCaseProvider.get(), savePendingReminderUseCaseProvider.get());
  }

  public static ItemListViewModelFactory create(
      Provider<UpdateItemFreeTextUseCase> updateItemFreeTextUseCaseProvider,
      Provider<SetItemFavouriteUseCase> setItemFavouriteUseCaseProvider,
      Provider<GetCurrentPharmacyUseCase> getCurrentPharmacyUseCaseProvider,
      Provider<RatingVariantSelector> ratingVariantSelectorProvider,
      Provider<DrugDetailsLoader> drugDetailsLoaderProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<AddItemToCartCompletable> addItemToCartCompletableProvider,
      Provider<ReminderVisibilityUseCase> reminderVisibilityUseCaseProvider,
      Provider<SavePendingReminderUseCase> savePendingReminderUseCaseProvider) {
    // Same as the constructor. The argument order must match it, though the distinct types turn a
    // misordering into a compile error.
    return new ItemListViewModelFactory(updateItemFreeTextUseCaseProvider, setItemFavouriteUseCaseProvider, getCurrentPharmacyUseCaseProvider, ratingVariantSelectorProvider, drugDetailsLoaderProvider, trackingManagerProvider, addItemToCartCompletableProvider, reminderVisibilityUseCaseProvider, savePendingReminderUseCaseProvider);
  }

  /**
   * Constructs the view model directly. Parameters run update text, favourite, current pharmacy,
   * rating selector, loader, tracking, cart, reminder visibility and pending reminder, matching
   * the ItemDetailsViewModel constructor.
   */
  public static ItemDetailsViewModel newInstance(
      UpdateItemFreeTextUseCase updateItemFreeTextUseCase,
      SetItemFavouriteUseCase setItemFavouriteUseCase,
      GetCurrentPharmacyUseCase getCurrentPharmacyUseCase,
      RatingVariantSelector ratingVariantSelector, DrugDetailsLoader drugDetailsLoader,
      TrackingManager trackingManager, AddItemToCartCompletable addItemToCartCompletable,
      ReminderVisibilityUseCase reminderVisibilityUseCase,
      SavePendingReminderUseCase savePendingReminderUseCase) {
    return new ItemDetailsViewModel(updateItemFreeTextUseCase, setItemFavouriteUseCase, getCurrentPharmacyUseCase, ratingVariantSelector, drugDetailsLoader, trackingManager, addItemToCartCompletable, reminderVisibilityUseCase, savePendingReminderUseCase);
  }
}
