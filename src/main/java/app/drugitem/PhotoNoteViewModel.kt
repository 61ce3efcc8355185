/*
 * ViewModel for the photo note page that saves an item's photo and free text and checks edited
 * note content, on top of the cart and reminder actions of BaseItemViewModel. Saving runs one
 * update use case at a time. When it completes, a rating prompt choice is emitted and the saved
 * event fires. Checking note content posts whether the note changed and whether its title is
 * valid, and can also fire an invalid-note event for haptic feedback.
 */
package app.drugitem

import app.device.RatingVariantSelector
import app.dayplan.SavePendingReminderUseCase
import app.drug.DrugDetailsLoader
import app.drug.NoteChangeChecker
import app.drug.ReminderVisibilityUseCase
import app.drug.UpdateItemPhotoAndTextUseCase
import app.factory.core.VerifyPhotoTitleFieldUseCase
import app.streams.AddItemToCartCompletable
import app.tracking.TrackingManager
import app.ui.helpers.ioToMainCompletable
import app.ui.helpers.logErrorWithOptionalMsg
import app.update.UpdateChecker
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Photo
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Photo.PhotoType
import norlator.mobile.wub.de.apothekeelixier.persistence.NoteContent
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SingleEventLiveData
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

/** Manages the state of the Photo Note page **/

class PhotoNoteViewModel
@Inject constructor(
    private val updatePhotoItem: UpdateItemPhotoAndTextUseCase,
    private val verifyPhotoNoteDetails: NoteChangeChecker,
    private val verifyNoteTitleField: VerifyPhotoTitleFieldUseCase,
    loadItemInfoUseCase: DrugDetailsLoader,
    addItemToCartUseCase: AddItemToCartCompletable,
    reminderIconVisibleForItemUseCase: ReminderVisibilityUseCase,
    saveItemAsPendingReminderUseCase: SavePendingReminderUseCase,
    trackingManager: TrackingManager,
    private val ratingUseCase: RatingVariantSelector
) : BaseItemViewModel(
    addItemToCartUseCase, reminderIconVisibleForItemUseCase, saveItemAsPendingReminderUseCase,
    trackingManager
) {

    private val noteValid = SingleEventLiveData<Boolean>()
    private val invalidNoteEvent = SingleEventLiveData<Unit>()
    private val titleValid = SingleEventLiveData<Boolean>()
    private val savedEvent = SingleEventLiveData<Unit>()
    private val ratingRequest = SingleEventLiveData<UpdateChecker.UpdatePromptChoice>()


    // Tracks only the latest save. It starts as an empty disposable, so the first dispose in
    // savePhoto does nothing.
    private var saveDisposable: Disposable = Disposables.empty()


    // Emits the rating variant chosen by ratingUseCase, then signals savedEvent.
    private fun onPhotoSaved() {
        ratingRequest.setValue(ratingUseCase.ratingVariant())
        savedEvent.clearValue()
    }



    fun getInvalidNoteEvent(): SingleEventLiveData<Unit> = invalidNoteEvent
    fun getSavedEvent(): SingleEventLiveData<Unit> = savedEvent
    fun getRatingRequest(): SingleEventLiveData<UpdateChecker.UpdatePromptChoice> = ratingRequest



    fun getNoteValid(): SingleEventLiveData<Boolean> = noteValid
    fun getTitleValid(): SingleEventLiveData<Boolean> = titleValid

    fun savePhoto(item: Item, newPhoto: Photo, newFreeText: String) {
        // Cancels any save still running, so after a quick second call only the newest save can
        // reach onPhotoSaved.
        saveDisposable.dispose()

        val action =
            updatePhotoItem.updateItemPhotoAndText(item, newPhoto, newFreeText).ioToMainCompletable()
        saveDisposable = action.subscribe(this::onPhotoSaved) { logErrorWithOptionalMsg(throwable = it) }
    }

    private fun applyNoteChanges(
        originalItem: Item,
        newNoteContent: NoteContent,
        selectedPhotoType: PhotoType,
        hapticFeedback: Boolean
    ) {
        // The value comes from isNoteChanged, so it is true when the checker sees a change against
        // originalItem. The local name shadows the field, hence this.noteValid below.
        val noteValid = verifyPhotoNoteDetails.isNoteChanged(originalItem, newNoteContent, selectedPhotoType)
        titleValid.postValue(verifyNoteTitleField.isValid(newNoteContent.title))
        this.noteValid.postValue(noteValid)
        // Example: with haptic feedback requested and unchanged content, the check returns false
        // and invalidNoteEvent fires. Without the haptic flag it never fires.
        if (hapticFeedback && !noteValid) {
            invalidNoteEvent.clearValue()
        }
    }

    // Posts validity results without haptic feedback. Nothing is persisted here; saving happens in
    // savePhoto.
    fun saveNoteContent(originalItem: Item, newNoteContent: NoteContent, selectedPhotoType: PhotoType) {
        applyNoteChanges(originalItem, newNoteContent, selectedPhotoType, false)
    }

    fun saveNoteContentWithHaptic(originalItem: Item, newNoteContent: NoteContent, selectedPhotoType: PhotoType) {
        applyNoteChanges(originalItem, newNoteContent, selectedPhotoType, true)
    }

    override fun onCleared() {
        super.onCleared()
        saveDisposable.dispose()
    }
}
