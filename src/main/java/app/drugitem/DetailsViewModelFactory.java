/*
 * Builds ItemNoteViewModel instances for Dagger from eight providers. The constructor or create
 * stores the providers. get pulls one value from each in a fixed order and hands them to
 * newInstance, which calls the ItemNoteViewModel constructor in that same order. Nothing is cached
 * here, so each get call produces a new view model and asks every provider again. newInstance can
 * also be called directly when the eight dependencies are already at hand.
 */
package app.drugitem;

import app.device.RatingVariantSelector;
import app.drug.NonDrugFavouriteStream;
import app.drug.NoteSaveValidator;
import app.drug.UpdateItemFreeTextUseCase;
import app.dayplan.SavePendingReminderUseCase;
import app.factory.core.VerifyPhotoTitleFieldUseCase;
import app.streams.AddItemToCartCompletable;
import app.tracking.TrackingManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope or qualifier values are recorded in this metadata, so the binding is unscoped and none
 * of the dependencies is qualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DetailsViewModelFactory implements Factory<ItemNoteViewModel> {
  /**
   * Each field holds a provider, not the dependency itself, so the lookup is deferred until get
   * runs and is repeated on every call.
   */
  private final Provider<UpdateItemFreeTextUseCase> updateItemFreeTextUseCaseProvider;

  private final Provider<NoteSaveValidator> saveValidatorProvider;

  private final Provider<VerifyPhotoTitleFieldUseCase> verifyPhotoTitleFieldUseCaseProvider;

  private final Provider<AddItemToCartCompletable> addItemToCartCompletableProvider;

  private final Provider<NonDrugFavouriteStream> nonDrugFavouriteStreamProvider;

  private final Provider<SavePendingReminderUseCase> savePendingReminderUseCaseProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<RatingVariantSelector> ratingVariantSelectorProvider;

  /**
   * Providers are only stored and none is invoked here, so constructing the factory does not
   * depend on any dependency being available yet.
   */
  public DetailsViewModelFactory(
      Provider<UpdateItemFreeTextUseCase> updateItemFreeTextUseCaseProvider,
      Provider<NoteSaveValidator> saveValidatorProvider,
      Provider<VerifyPhotoTitleFieldUseCase> verifyPhotoTitleFieldUseCaseProvider,
      Provider<AddItemToCartCompletable> addItemToCartCompletableProvider,
      Provider<NonDrugFavouriteStream> nonDrugFavouriteStreamProvider,
      Provider<SavePendingReminderUseCase> savePendingReminderUseCaseProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<RatingVariantSelector> ratingVariantSelectorProvider) {
    this.updateItemFreeTextUseCaseProvider = updateItemFreeTextUseCaseProvider;
    this.saveValidatorProvider = saveValidatorProvider;
    this.verifyPhotoTitleFieldUseCaseProvider = verifyPhotoTitleFieldUseCaseProvider;
    this.addItemToCartCompletableProvider = addItemToCartCompletableProvider;
    this.nonDrugFavouriteStreamProvider = nonDrugFavouriteStreamProvider;
    this.savePendingReminderUseCaseProvider = savePendingReminderUseCaseProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.ratingVariantSelectorProvider = ratingVariantSelectorProvider;
  }

  @Override
  public ItemNoteViewModel get() {
    // Arguments are evaluated left to right, so the update-text provider is asked first and the
    // rating selector last. If one get throws, the later providers are not asked and no view model
    // is built.
    return newInstance(updateItemFreeTextUseCaseProvider.get(), saveValidatorProvider.get(), verifyPhotoTitleFieldUseCaseProvider.get(), addItemToCartCompletableProvider.get(), nonDrugFavouriteStreamProvider.get(), savePendingReminderUseCaseProvider.get(), trackingManagerProvider.get(), ratingVariantSelectorProvider.get());
  }

  /**
   * Gives the same result as the public constructor called with the same eight providers in the
   * same order.
   */
  public static DetailsViewModelFactory create(
      Provider<UpdateItemFreeTextUseCase> updateItemFreeTextUseCaseProvider,
      Provider<NoteSaveValidator> saveValidatorProvider,
      Provider<VerifyPhotoTitleFieldUseCase> verifyPhotoTitleFieldUseCaseProvider,
      Provider<AddItemToCartCompletable> addItemToCartCompletableProvider,
      Provider<NonDrugFavouriteStream> nonDrugFavouriteStreamProvider,
      Provider<SavePendingReminderUseCase> savePendingReminderUseCaseProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<RatingVariantSelector> ratingVariantSelectorProvider) {
    return new DetailsViewModelFactory(updateItemFreeTextUseCaseProvider, saveValidatorProvider, verifyPhotoTitleFieldUseCaseProvider, addItemToCartCompletableProvider, nonDrugFavouriteStreamProvider, savePendingReminderUseCaseProvider, trackingManagerProvider, ratingVariantSelectorProvider);
  }

  /**
   * Takes resolved dependencies instead of providers, so a caller can build the view model without
   * any providers. The parameter order mirrors the ItemNoteViewModel constructor, and get relies
   * on that order.
   */
  public static ItemNoteViewModel newInstance(UpdateItemFreeTextUseCase updateItemFreeTextUseCase,
      NoteSaveValidator saveValidator, VerifyPhotoTitleFieldUseCase verifyPhotoTitleFieldUseCase,
      AddItemToCartCompletable addItemToCartCompletable,
      NonDrugFavouriteStream nonDrugFavouriteStream,
      SavePendingReminderUseCase savePendingReminderUseCase, TrackingManager trackingManager,
      RatingVariantSelector ratingVariantSelector) {
    return new ItemNoteViewModel(updateItemFreeTextUseCase, saveValidator, verifyPhotoTitleFieldUseCase, addItemToCartCompletable, nonDrugFavouriteStream, savePendingReminderUseCase, trackingManager, ratingVariantSelector);
  }
}
