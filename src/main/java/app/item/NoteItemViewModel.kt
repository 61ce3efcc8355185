/*
 * Holds the observable state of a note editor. createNoteItem publishes the rating prompt choice
 * first and the built Item second. The two title checks share verifyTitle and differ only in
 * whether a haptic event may follow the validity result.
 */
package app.item

import androidx.lifecycle.ViewModel
import app.device.RatingVariantSelector
import app.factory.core.ItemFactory
import app.factory.core.VerifyPhotoTitleFieldUseCase
import app.update.UpdateChecker
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SingleEventLiveData
import javax.inject.Inject

class NoteItemViewModel @Inject constructor(private val ratingUseCase: RatingVariantSelector,
                                            private val verifyNoteTitleFieldUseCase: VerifyPhotoTitleFieldUseCase,
                                            private val createNoteItemUseCase: ItemFactory) : ViewModel() {
    val titleValid = SingleEventLiveData<Boolean>()
    val noteItem = SingleEventLiveData<Item>()
    val hapticEvent = SingleEventLiveData<Unit>()
    val ratingState = SingleEventLiveData<UpdateChecker.UpdatePromptChoice>()

    fun createNoteItem(title: String?, forWho: String?, comment: String?) {
        // The rating choice is set before the item, so an observer reacting to noteItem already
        // finds ratingState filled.
        ratingState.setValue(ratingUseCase.ratingVariant())
        noteItem.setValue(createNoteItemUseCase.createItem(title, forWho, comment))
    }

    fun validateNoteTitleWithFeedback(name: String?) {
        verifyTitle(name, true)
    }

    fun validateNoteTitle(name: String?) {
        verifyTitle(name)
    }

    /**
     * hapticFeedback defaults to false, so only validateNoteTitleWithFeedback, which passes true,
     * can reach hapticEvent.
     */
    private fun verifyTitle(name: String?, hapticFeedback: Boolean = false) {
        titleValid.postValue(verifyNoteTitleFieldUseCase.isValid(name))

        // Haptic feedback only for an invalid title
        if (hapticFeedback && titleValid.getValue() == false) {
            hapticEvent.call()
        }
    }
}
