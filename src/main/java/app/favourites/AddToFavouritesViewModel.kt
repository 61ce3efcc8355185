/*
 * Keeps a list of items paired with a selected flag and sends the chosen ones to the favourites
 * use case. selectItems must run first, because addItem and removeItem read items.value with !!
 * and would throw on an empty value. selectedItems and the flags in items are changed together on
 * each toggle, so they stay in step. addItems cancels any earlier request, drives loading around
 * the new one and fires addedEvent once it completes.
 */
package app.favourites

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.favourite.ChangeItemFavouriteCompletable
import io.reactivex.disposables.Disposables
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SingleEventLiveData
import app.ui.helpers.LoggingErrorConsumer
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class AddToFavouritesViewModel @Inject constructor(
        private val addItemsToFavouritesUseCase: ChangeItemFavouriteCompletable
) : ViewModel() {

    val items = SingleEventLiveData<List<Pair<Boolean, Item>>>()

    val loading = SingleEventLiveData<Boolean>()

    val addedEvent = SingleEventLiveData<Unit>()

    // true as soon as at least one item is selected
    val allSelected: LiveData<Boolean> = Transformations.map(items) { it.orEmpty().any { it.first } }

    private var selectedItems = setOf<Item>()

    /**
     * Starts out already disposed, so the first dispose call in addItems does nothing.
     */
    private var disposable: Disposable = Disposables.disposed()

    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }

    fun addItems() {
        disposable.dispose()
        // Uses the selection as it stands at call time. If the request fails, the error goes to
        // LoggingErrorConsumer and addedEvent is not fired.
        disposable = addItemsToFavouritesUseCase.unscheduledStream(selectedItems.toList())
                .doOnSubscribe { loading.setValue(true) }
                .doOnTerminate { loading.setValue(false) }
                .subscribe({ addedEvent.setValue(Unit) }, LoggingErrorConsumer("Could not add $selectedItems to  my list of drugs"))
    }

    fun removeItem(item: Item) {
        selectedItems -= item
        items.setValue(items.value!!.withToggledItem(item, false))
    }

    fun addItem(item: Item) {
        selectedItems += item
        items.setValue(items.value!!.withToggledItem(item, true))
    }


    fun selectItems(items: List<Item>) {
        selectedItems = items.toSet()
        this.items.setValue(items.withSelection(selectedItems))
        loading.setValue(false)
    }

    /**
     * Changes every entry equal to item. For example, toggling B to true in [(false,A),(false,B)]
     * gives [(false,A),(true,B)].
     */
    private fun List<Pair<Boolean, Item>>.withToggledItem(item: Item, toggled: Boolean) = map {
        if (item == it.second) toggled to it.second else it
    }

}
