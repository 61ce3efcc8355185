/*
 * Backs an item's detail screen: it loads the item's details, keeps the current ItemDetailsView in
 * itemChanged and publishes favourite state, pharmacy contact requests, rating prompts and loading
 * state as LiveData or single events. Each Rx subscription goes into disposables2, which onCleared
 * disposes after the base class cleanup. setFavouriteState and updateFreetext read
 * itemChanged.value with !!, so a load must have delivered an item first, or they throw
 * NullPointerException. favouriteLiveData is derived from itemChanged, while favourite is set
 * separately from load and toggle results.
 */
package app.drugitem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.drug.ReminderVisibilityUseCase
import app.drug.DrugDetailsLoader
import app.drug.SetItemFavouriteUseCase
import app.drug.UpdateItemFreeTextUseCase
import app.dayplan.SavePendingReminderUseCase
import app.device.RatingVariantSelector
import app.ui.helpers.LoggingErrorConsumer
import app.streams.AddItemToCartCompletable
import app.streams.GetCurrentPharmacyUseCase
import app.tracking.TrackingManager
import app.ui.helpers.FunctionConsumer
import app.ui.helpers.HideLoadingOnRun
import app.ui.helpers.ShowLoadingOnSubscribe
import app.ui.helpers.ioToMainCompletable
import app.ui.helpers.ioToMainSingle
import app.ui.helpers.logErrorWithOptionalMsg
import app.ui.helpers.plusAssign
import app.update.UpdateChecker
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SingleEventLiveData
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.ItemDetailsView
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ItemDetailsViewModel @Inject constructor(
        private val updateNoteUseCase: UpdateItemFreeTextUseCase,
        private val changeItemFavouriteUseCase: SetItemFavouriteUseCase,
        private val getCurrentPharmacyUseCase: GetCurrentPharmacyUseCase,
        private val ratingUseCase: RatingVariantSelector,
        private val loadItemInfoUseCase: DrugDetailsLoader,
        trackingManager: TrackingManager,
        addItemToCartUseCase: AddItemToCartCompletable,
        reminderIconVisibleForItemUseCase: ReminderVisibilityUseCase,
        saveItemAsPendingReminderUseCase: SavePendingReminderUseCase
) :
        BaseItemViewModel(
                addItemToCartUseCase,
                reminderIconVisibleForItemUseCase,
                saveItemAsPendingReminderUseCase,
                trackingManager
        ) {
    val itemChanged = MutableLiveData<ItemDetailsView>()
    val favourite = MutableLiveData<Boolean>()
    val finishEvent = SingleEventLiveData<Unit>()
    val favouriteRemovedEvent = SingleEventLiveData<Unit>()
    val loadedItemEvent = SingleEventLiveData<Item>()
    val freetextSavedEvent = SingleEventLiveData<UpdateChecker.UpdatePromptChoice>()
    val addedFavouriteRatingEvent = SingleEventLiveData<UpdateChecker.UpdatePromptChoice>()
    val reviewPromptEvent = SingleEventLiveData<UpdateChecker.UpdatePromptChoice>()
    val contactEvent = SingleEventLiveData<Pair<DalreZo, ContactMethod>>()
    val loadingState = SingleEventLiveData<Boolean>()
    val favouriteLiveData : LiveData<Boolean> = Transformations.map(itemChanged) { isFavourite(it) }

    private val disposables2 = CompositeDisposable()

    /**
     * A null value and any variant other than AlsaRia give false, and so does an AlsaRia whose
     * item.favorite is false or null.
     */
    private fun isFavourite(itemDetailsView: ItemDetailsView?): Boolean {
        if (itemDetailsView is ItemDetailsView.AlsaRia) {
            return itemDetailsView.item.favorite == true
        } else {
            return false
        }
    }

    /**
     * The callback runs with the emitted pharmacy. An error is only logged, so the callback never
     * runs and no contact event is set.
     */
    private fun getPharmacy(callback: (DalreZo) -> Unit) {
        disposables2 +=  getCurrentPharmacyUseCase.observePharmacy()
            .ioToMainSingle()
            .subscribe(
                { pharmacy -> callback(pharmacy) },
                { logErrorWithOptionalMsg(throwable = it) }
            )
    }

    /**
     * callPharmacy and emailPharmacy differ only in the ContactMethod paired with the pharmacy in
     * contactEvent.
     */
    fun callPharmacy() {
        getPharmacy { pharmacy ->
            contactEvent.value = pharmacy to ContactMethod.PHONE
        }
    }

    fun emailPharmacy() {
        getPharmacy { pharmacy ->
            contactEvent.value = pharmacy to ContactMethod.EMAIL
        }
    }

    fun loadDrugDetails(
            itemDetails: ItemDetailsView
    ) {
        // Loading is shown on subscribe and hidden in doFinally, so it is hidden after success,
        // after error and after disposal.
        disposables2 += loadItemInfoUseCase.start(itemDetails.item)
                .doOnSubscribe(FunctionConsumer(ShowLoadingOnSubscribe(loadingState)))
                .doFinally(HideLoadingOnRun(loadingState))
                .subscribe(
                        { item ->
                            favourite.value = item.isFavorite
                            // favourite is set before itemChanged, and loadedItemEvent fires only
                            // for favourite items. The new view keeps the passed itemDetails and
                            // swaps in the loaded item through withItem. The item is then handed
                            // to the base class's reminder check.
                            if (item.isFavorite) loadedItemEvent.value = item
                            itemChanged.value = itemDetails.withItem(item)
                            checkItemHasReminder(item)
                        },
                        LoggingErrorConsumer(message = "Could not load $itemDetails")
                )
    }

    /**
     * Compares the new state with the state captured before the request. For example, false to
     * true logs the medication-added event, calls clearValue on finishEvent and publishes a rating
     * variant. True to false touches favouriteRemovedEvent. An unchanged state only updates
     * favourite.
     */
    private fun applyFavouriteResult(state: Boolean, previousState: Boolean) {
        favourite.value = state
        if (previousState && !state) {
            favouriteRemovedEvent.clearValue()
        } else if (!previousState && state) {
            getTrackingManager().logMedicationAdded()
            finishEvent.clearValue()
            addedFavouriteRatingEvent.value = ratingUseCase.ratingVariant()
        }
    }

    fun requestRating() {
        reviewPromptEvent.value = ratingUseCase.ratingVariant()
    }

    fun setFavouriteState(state: Boolean) {
        // The previous state is captured before the asynchronous update, so applyFavouriteResult
        // compares against the value at the moment of the toggle.
        val isFavourite = itemChanged.value!!.item.isFavorite

        disposables2 += changeItemFavouriteUseCase.updateFavourite(itemChanged.value!!.item, state)
            .ioToMainCompletable()
            .subscribe({ applyFavouriteResult(state, isFavourite) }, { logErrorWithOptionalMsg(throwable = it) })
    }


    private fun onFreetextSaved() {
        freetextSavedEvent.value = ratingUseCase.ratingVariant()
    }

    /**
     * Only logs a tracking event and changes no LiveData.
     */
    fun dismissRating() {
        getTrackingManager().logMedicationDetails()
    }

    /**
     * Disposing disposables2 cancels pending subscriptions, so their callbacks do not set LiveData
     * after the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposables2.dispose()
    }

    /**
     * On success freetextSavedEvent receives a rating variant through onFreetextSaved. Errors are
     * only logged.
     */
    fun updateFreetext(freetext: String) {
        disposables2 +=  updateNoteUseCase.updateFreeText(itemChanged.value!!.item, freetext)
            .ioToMainCompletable()
            .subscribe(this::onFreetextSaved, { logErrorWithOptionalMsg(throwable = it)})
    }

    enum class ContactMethod {
        EMAIL, PHONE
    }
}
