/*
 * Backs a note editor for an item. It validates edited note content against the selected item's
 * current note and saves the new free text. Validation writes editValidity and, for items that are
 * not drugs, titleValidity, with optional haptic feedback on submission. At most one save
 * subscription is kept: each saveNote disposes the previous one. A successful save publishes a
 * rating variant and then calls clearValue on finishEvent.
 */
package app.drugitem

import app.drug.NonDrugFavouriteStream
import app.drug.NoteSaveValidator
import app.drug.UpdateItemFreeTextUseCase
import app.dayplan.SavePendingReminderUseCase
import app.device.RatingVariantSelector
import app.factory.core.VerifyPhotoTitleFieldUseCase
import app.streams.AddItemToCartCompletable
import app.tracking.TrackingManager
import app.ui.helpers.ioToMainCompletable
import app.ui.helpers.logErrorWithOptionalMsg
import app.update.UpdateChecker
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.persistence.NoteContent
import norlator.mobile.wub.de.apothekeelixier.persistence.noteContent as toNoteContent
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SingleEventLiveData
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

class ItemNoteViewModel @Inject constructor(
        private val updateNoteUseCase: UpdateItemFreeTextUseCase,
        private val verifyEditNoteDetailsUseCase: NoteSaveValidator,
        private val verifyNoteTitleFieldUseCase: VerifyPhotoTitleFieldUseCase,
        addItemToCartUseCase: AddItemToCartCompletable,
        reminderIconVisibleForItemUseCase: NonDrugFavouriteStream,
        saveItemAsPendingReminderUseCase: SavePendingReminderUseCase,
        trackingManager: TrackingManager,
        private val ratingUseCase: RatingVariantSelector
) : BaseItemViewModel(
        addItemToCartUseCase,
        reminderIconVisibleForItemUseCase,
        saveItemAsPendingReminderUseCase,
        trackingManager
) {
    /**
     * Starts with a default Item, so validation has an original to compare against before a real
     * item is set. The NoteContent("") fallback applies only if the value becomes null.
     */
    val selectedItem = SingleEventLiveData<Item>().apply { value = Item() }
    val titleValidity = SingleEventLiveData<Boolean>()
    val editValidity = SingleEventLiveData<Boolean>()
    val finishEvent = SingleEventLiveData<Unit>()
    val ratingEvent = SingleEventLiveData<UpdateChecker.UpdatePromptChoice?>()
    val hapticEvent = SingleEventLiveData<Unit?>()

    /**
     * Starts as Disposables.empty(), so the first dispose in saveNote does nothing.
     */
    private var saveDisposable: Disposable = Disposables.empty()

    private fun onNoteSaved() {
        ratingEvent.value = ratingUseCase.ratingVariant()
        finishEvent.clearValue()
    }

    private fun onNoteSaveError(error: Throwable) {
        logErrorWithOptionalMsg(throwable = error)
    }

    /**
     * Disposing first means a slower earlier save can no longer run onNoteSaved after a newer save
     * starts.
     */
    fun saveNote(item: Item, newFreeText: String) {
        saveDisposable.dispose()
        saveDisposable = updateNoteUseCase.updateFreeText(item, newFreeText)
            .ioToMainCompletable()
            .subscribe(::onNoteSaved, ::onNoteSaveError)
    }

    /**
     * Edits and submissions run the same validation. Only a submission may request haptic
     * feedback.
     */
    fun onNoteChanged(noteContent: NoteContent) {
        validateNoteContent(noteContent, triggerHapticFeedback = false)
    }

    fun onNoteSubmitted(noteContent: NoteContent) {
        validateNoteContent(noteContent, triggerHapticFeedback = true)
    }

    private fun validateNoteContent(noteContent: NoteContent, triggerHapticFeedback: Boolean) {
        // The original content comes from the selected item. A null isDrug counts as not a drug,
        // both for shouldSaveNote and for the title check below.
        val originalContent = selectedItem.value?.toNoteContent() ?: NoteContent("")
        editValidity.value = verifyEditNoteDetailsUseCase.shouldSaveNote(
                noteContent,
                originalContent,
                selectedItem.value?.isDrug ?: false
        )
        // The title field is only validated for items that are not drugs
        if (selectedItem.value?.isDrug != true) {
            titleValidity.value = verifyNoteTitleFieldUseCase.isValid(noteContent.title)
            // titleValidity was assigned just above, so for an item that is not a drug a
            // submission requests haptic feedback whenever that assignment left a value, whether
            // the title was valid or not.
            if (triggerHapticFeedback && titleValidity.value != null) {
                hapticEvent.clearValue()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Only the latest save needs disposing, because saveNote already disposed the earlier
        // ones.
        saveDisposable.dispose()
    }
}
