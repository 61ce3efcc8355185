/*
 * Base ViewModel for item screens that runs three item actions (adding to the cart, saving a
 * pending reminder and checking whether a reminder icon shows) and reports their outcomes through
 * single-event LiveData that the UI observes. Each action subscribes to a use case, and every
 * subscription goes into one CompositeDisposable that onCleared disposes. Successful cart and
 * reminder actions also log a tracking event. Failures are logged, and only the cart action turns
 * its failure into a user-facing message.
 */
package app.drugitem

import androidx.lifecycle.ViewModel
import app.dayplan.SavePendingReminderUseCase
import app.ui.helpers.LoggingErrorConsumer
import app.identity.CannotOrderException
import app.streams.AddItemToCartCompletable
import app.tracking.TrackingManager
import app.ui.helpers.ioToMainCompletable
import app.ui.helpers.logErrorWithOptionalMsg
import app.ui.helpers.plusAssign
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SingleEventLiveData
import io.reactivex.disposables.CompositeDisposable

abstract class BaseItemViewModel constructor(
    addItemToCartUseCase: AddItemToCartCompletable,
    reminderIconVisibleForItemUseCase: IoMainSingle<Boolean, Item>,
    saveItemAsPendingReminderUseCase: SavePendingReminderUseCase,
    private val trackingManager: TrackingManager
) : ViewModel() {

    private val addedToCartEvent = SingleEventLiveData<Unit>()
    private val pendingReminderSavedEvent = SingleEventLiveData<Unit>()
    private val reminderVisible = SingleEventLiveData<Boolean>()
    /**
     * Carries string resource IDs rather than text.
     */
    private val errorMessages = SingleEventLiveData<Int>()

    /**
     * Holds every subscription made here. Once onCleared disposes it, RxJava disposes any
     * disposable added later at once.
     */
    private val disposables = CompositeDisposable()
    private val addItemToCart = addItemToCartUseCase
    private val reminderIconVisible = reminderIconVisibleForItemUseCase
    private val saveItemAsPendingReminder = saveItemAsPendingReminderUseCase

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun addItemToCurrentCart(item: Item) {
        val action = addItemToCart.start(item)
        // A CannotOrderException maps to the narcotics message, and any other error maps to the
        // generic cannot-add message.
        disposables += action.subscribe(this::onAddedToCart,
                LoggingErrorConsumer("Could not add $item to order", { error ->
                    errorMessages.setValue(when (error) {
                        is CannotOrderException -> R.string.preorder_cannot_add_narcotics
                        else -> R.string.preorder_cannot_add_this_item
                    })
                })
        )
    }

    fun addItemToPendingReminder(item: Item) {
        disposables +=
            saveItemAsPendingReminder.savePendingReminder(item).ioToMainCompletable()
                .subscribe(this::onPendingReminderSaved) {
                    logErrorWithOptionalMsg(throwable = it)
                }
    }

    /**
     * Emits the Boolean from the use case on reminderVisible. Errors are only logged, so a failure
     * emits no value.
     */
    fun checkItemHasReminder(item: Item) {
        val action = reminderIconVisible.start(item)
        val disposable = action.subscribe({
            reminderVisible.setValue(it)
        }) { logErrorWithOptionalMsg(throwable = it) }

        disposables += disposable
    }

    fun getAddedToCartEvent(): SingleEventLiveData<Unit> = addedToCartEvent
    fun getPendingReminderSavedEvent(): SingleEventLiveData<Unit> = pendingReminderSavedEvent
    fun getReminderVisible(): SingleEventLiveData<Boolean> = reminderVisible
    fun getErrorMessages(): SingleEventLiveData<Int> = errorMessages
    protected fun getTrackingManager() = trackingManager // accessible from the subclasses only

    /**
     * Signals addedToCartEvent first, then logs the reserve tracking event.
     */
    private fun onAddedToCart() {
        addedToCartEvent.clearValue()
        trackingManager.logMedicationReserve()
    }

    private fun onPendingReminderSaved() {
        pendingReminderSavedEvent.clearValue()
        trackingManager.logMedicationRemind()
    }


}
