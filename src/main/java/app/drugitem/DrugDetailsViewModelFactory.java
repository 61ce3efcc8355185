/*
 * Builds PhotoNoteViewModel instances for Dagger from nine providers. get resolves each provider
 * once per call and passes the values to newInstance, which forwards them in the same order to the
 * PhotoNoteViewModel constructor. No scope is declared and nothing is cached, so every get call
 * creates a new view model.
 */
package app.drugitem;

import app.device.RatingVariantSelector;
import app.drug.DrugDetailsLoader;
import app.drug.NoteChangeChecker;
import app.drug.ReminderVisibilityUseCase;
import app.drug.UpdateItemPhotoAndTextUseCase;
import app.dayplan.SavePendingReminderUseCase;
import app.factory.core.VerifyPhotoTitleFieldUseCase;
import app.streams.AddItemToCartCompletable;
import app.tracking.TrackingManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DrugDetailsViewModelFactory implements Factory<PhotoNoteViewModel> {
  private final Provider<UpdateItemPhotoAndTextUseCase> interactionProvider;

  /**
   * Supplies the NoteChangeChecker that becomes the second constructor argument.
   */
  private final Provider<NoteChangeChecker> drugRepositoryProvider;

  private final Provider<VerifyPhotoTitleFieldUseCase> reminderProvider;

  /**
   * Supplies the DrugDetailsLoader, which is passed fourth to the view model.
   */
  private final Provider<DrugDetailsLoader> pharmacyProvider;

  private final Provider<AddItemToCartCompletable> drugMapperProvider;

  /**
   * Supplies the ReminderVisibilityUseCase, which is sixth in the argument order.
   */
  private final Provider<ReminderVisibilityUseCase> reminderLegalProvider;

  private final Provider<SavePendingReminderUseCase> noteProvider;

  private final Provider<TrackingManager> priceProvider;

  private final Provider<RatingVariantSelector> mapperProvider;

  /**
   * All nine providers are stored untouched. Each has a distinct type, so the compiler rejects a
   * swapped pair.
   */
  public DrugDetailsViewModelFactory(
      Provider<UpdateItemPhotoAndTextUseCase> interactionProvider,
      Provider<NoteChangeChecker> drugRepositoryProvider,
      Provider<VerifyPhotoTitleFieldUseCase> reminderProvider,
      Provider<DrugDetailsLoader> pharmacyProvider,
      Provider<AddItemToCartCompletable> drugMapperProvider,
      Provider<ReminderVisibilityUseCase> reminderLegalProvider,
      Provider<SavePendingReminderUseCase> noteProvider,
      Provider<TrackingManager> priceProvider, Provider<RatingVariantSelector> mapperProvider) {
    this.interactionProvider = interactionProvider;
    this.drugRepositoryProvider = drugRepositoryProvider;
    this.reminderProvider = reminderProvider;
    this.pharmacyProvider = pharmacyProvider;
    this.drugMapperProvider = drugMapperProvider;
    this.reminderLegalProvider = reminderLegalProvider;
    this.noteProvider = noteProvider;
    this.priceProvider = priceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public PhotoNoteViewModel get() {
    // Each provider's get runs left to right within this one call. The nine results are not kept,
    // so a second call asks every provider again.
    return newInstance(interactionProvider.get(), drugRepositoryProvider.get(), reminderProvider.get(), pharmacyProvider.get(), drugMapperProvider.get(), reminderLegalProvider.get(), noteProvider.get(), priceProvider.get(), mapperProvider.get());
  }

  public static DrugDetailsViewModelFactory create(
      Provider<UpdateItemPhotoAndTextUseCase> interactionProvider,
      Provider<NoteChangeChecker> drugRepositoryProvider,
      Provider<VerifyPhotoTitleFieldUseCase> reminderProvider,
      Provider<DrugDetailsLoader> pharmacyProvider,
      Provider<AddItemToCartCompletable> drugMapperProvider,
      Provider<ReminderVisibilityUseCase> reminderLegalProvider,
      Provider<SavePendingReminderUseCase> noteProvider,
      Provider<TrackingManager> priceProvider, Provider<RatingVariantSelector> mapperProvider) {
    // Equivalent to calling the constructor with the same nine providers.
    return new DrugDetailsViewModelFactory(interactionProvider, drugRepositoryProvider, reminderProvider, pharmacyProvider, drugMapperProvider, reminderLegalProvider, noteProvider, priceProvider, mapperProvider);
  }

  /**
   * Parameter order mirrors the PhotoNoteViewModel constructor: update use case, change checker,
   * title check, loader, cart completable, reminder visibility, pending reminder, tracking, rating
   * selector.
   */
  public static PhotoNoteViewModel newInstance(
      UpdateItemPhotoAndTextUseCase interaction, NoteChangeChecker drugRepository,
      VerifyPhotoTitleFieldUseCase reminder, DrugDetailsLoader pharmacy,
      AddItemToCartCompletable drugMapper, ReminderVisibilityUseCase reminderLegal,
      SavePendingReminderUseCase note, TrackingManager price, RatingVariantSelector mapper) {
    return new PhotoNoteViewModel(interaction, drugRepository, reminder, pharmacy, drugMapper, reminderLegal, note, price, mapper);
  }
}
