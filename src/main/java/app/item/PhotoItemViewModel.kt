/*
 * Runs a photo item form through use cases whose subscriptions all go into one
 * CompositeDisposable, which is cleared in onCleared. Creation publishes the rating prompt choice
 * and the Item on success, or the Throwable on failure. Validation reports its outcome through
 * createdFlag and also publishes title validity, which a haptic event may follow. Photo deletion
 * only logs its errors.
 */
package app.item

import androidx.lifecycle.ViewModel
import app.device.RatingVariantSelector
import app.factory.core.CreatePhotoItemUseCase
import app.factory.core.DeletePhotoUseCase
import app.factory.core.ValidatePhotoItemValuesUseCase
import app.factory.core.VerifyPhotoTitleFieldUseCase
import io.reactivex.disposables.CompositeDisposable
import app.ui.helpers.addToComposite
import app.ui.helpers.ioToMainCompletable
import app.ui.helpers.logErrorWithThrowable
import app.update.UpdateChecker
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Photo
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SingleEventLiveData
import javax.inject.Inject

class PhotoItemViewModel @Inject constructor(private val createPhotoItemUseCase: CreatePhotoItemUseCase,
                                             private val validatePhotoItemValuesUseCase: ValidatePhotoItemValuesUseCase,
                                             private val deletePhotoFileUseCase: DeletePhotoUseCase,
                                             private val ratingUseCase: RatingVariantSelector,
                                             private val verifyPhotoTitleFieldUseCase: VerifyPhotoTitleFieldUseCase) : ViewModel() {

    val photoItem = SingleEventLiveData<Item>()
    val titleValid = SingleEventLiveData<Boolean>()
    val ratingState = SingleEventLiveData<UpdateChecker.UpdatePromptChoice>()
    val createdFlag = SingleEventLiveData<Boolean>()
    val createError = SingleEventLiveData<Throwable>()
    val hapticEvent = SingleEventLiveData<Unit>()

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes every pending subscription, so no callback writes LiveData after the
        // ViewModel is gone.
        disposables.clear()
    }

    fun createPhotoItem(photoFile: String?, title: String?, forWho: String?, comment: String?, photoType: Photo.PhotoType?) {

        // On success the rating choice is set before photoItem, as in NoteItemViewModel. On error
        // the throwable is logged and then passed to createError.
        val disposable = createPhotoItemUseCase.execute(photoFile, title, forWho, comment, photoType).subscribe(
                { item -> ratingState.setValue(ratingUseCase.ratingVariant()); photoItem.setValue(item) },
                { e -> logErrorWithThrowable(throwable = e); createError.setValue(e) }
        )

        disposables.addToComposite(disposable)
    }

    fun deletePhoto(photoFile: String) {
        // The success callback is empty because the UI gets no result from a deletion, and
        // failures are only logged.
        val disposable = deletePhotoFileUseCase.execute(photoFile).ioToMainCompletable()
                .subscribe({}, { e -> logErrorWithThrowable(throwable = e) })

        disposables.addToComposite(disposable)
    }

    fun validatePhotoItem(photoFile: String?, title: String?, photoType: Photo.PhotoType?) {
        submitPhotoItem(photoFile, title, photoType)
    }

    /**
     * Both public validators route to submitPhotoItem, and only this one passes true to allow
     * haptic feedback.
     */
    fun validatePhotoItemWithFeedback(photoFile: String?, title: String?, photoType: Photo.PhotoType?) {
        submitPhotoItem(photoFile, title, photoType, true)
    }

    private fun submitPhotoItem(photoFile: String?, title: String?, photoType: Photo.PhotoType?, hapticFeedback: Boolean = false) {
        // The success callback ignores any emitted value and sets createdFlag to true. Any error
        // is logged and becomes false.
        val disposable = validatePhotoItemValuesUseCase.execute(photoFile, title, photoType).subscribe({
            createdFlag.setValue(true)
        }, { e ->
            logErrorWithThrowable(throwable = e)
            createdFlag.setValue(false)
        })
        disposables.addToComposite(disposable)

        // Title validity is checked directly here, apart from the validation subscription above,
        // so it does not wait for that subscription's outcome.
        titleValid.postValue(verifyPhotoTitleFieldUseCase.isValid(title))

        // Fires the haptic event once the title check has produced a value
        if (hapticFeedback && titleValid.getValue() != null) {
            hapticEvent.call()
        }
    }
}
