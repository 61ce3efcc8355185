/*
 * Supplies the favourites drug list to the shared list ViewModel: it reads the saved sorting
 * order, loads favourite items, filters them through the selection rules for the current search
 * screen and, for name order, renumbers them alphabetically. Changing the order first saves it,
 * then either reloads the list or re-sorts it locally. Only one save runs at a time through
 * sortingDisposable. The active order is published through a single-event LiveData.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.alsaria

import app.drug.DrugListSelectionUseCase
import app.drug.UnfavouriteAndRemoveReminderUseCase
import app.drug.UpdateItemPairUseCase
import app.drug.UpdateItemSingle
import app.streams.FavouriteDrugListStream
import app.streams.SortingOrderSaveCompletable
import app.streams.SortingOrderSingle
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.DrugListItem
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.SortingOrder
import norlator.mobile.wub.de.apothekeelixier.persistence.NoteContent
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SingleEventLiveData
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.root.DrugListViewModel
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.SearchScreen
import app.ui.helpers.LoggingErrorConsumer
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

/**
 * ViewModel for the AlsaRia screen.
 */

class AlsaRiaViewModel @Inject constructor(
    private val unvafouriteItemsUseCase: UnfavouriteAndRemoveReminderUseCase,
    private val applySelectionRulesUseCase: DrugListSelectionUseCase,
    private val loadFavouriteDrugListItemsUseCase: FavouriteDrugListStream,
    private val setSortingModeUseCase: SortingOrderSaveCompletable,
    private val loadSortingModeUseCase: SortingOrderSingle,
    swapItemsUseCase: UpdateItemPairUseCase,
    updateDrugInItemUseCase: UpdateItemSingle
) : DrugListViewModel(swapItemsUseCase, updateDrugInItemUseCase) {

    /**
     * Holds the pending sorting-order save. It starts disposed, so the first dispose call does
     * nothing, and it is disposed again in onCleared.
     */
    private var sortingDisposable: Disposable = Disposables.disposed()

    /**
     * Deleting from this list hands the items to the unfavourite use case.
     */
    override fun deleteCall(items: List<Item>) = unvafouriteItemsUseCase.start(items)

    /**
     * The saved order is posted to observers before the favourites load, so the screen learns the
     * order even if the list load later fails.
     */
    override fun loadItems(): Single<List<DrugListItem>> =
        loadSortingModeUseCase.start().flatMap { order ->
            sortingOrderValue.postValue(order)

            loadFavouriteDrugListItemsUseCase.start().flatMap { list ->
                applySelectionRulesUseCase.unscheduledStream(list, searchScreen)
            }.map { list ->
                if (order == SortingOrder.ByName) {
                    // renumber the list positions to follow the name order, starting at 1
                    list.sortedByName().mapIndexed {i, item ->
                        item.copy(item = item.item.copy(order = i + 1L))
                    }
                } else {
                    // Default order keeps the order values the filtered list already carries.
                    list
                }
            }
        }

    /**
     * Sort key per item type: note and photo items use the parsed note title, drugs the drug name,
     * others the id as text. Null keys sort first. For example, "Ibuprofen" and "Aspirin" get
     * orders 1 and 2 for Aspirin and Ibuprofen.
     */
    private fun List<DrugListItem>.sortedByName() = sortedBy {
        when (it.item.itemType) {
            Item.ItemType.FREETEXT, Item.ItemType.PHOTO -> NoteContent.parse(it.item.freetext).title
            Item.ItemType.DRUG -> it.item.drug?.name
            else -> it.item._id?.toString()
        }
    }

    /**
     * Read when loadItems runs, so a new screen only affects the next load.
     */
    private var searchScreen: SearchScreen = SearchScreen.Default

    private val sortingOrderValue =
        SingleEventLiveData<SortingOrder>().apply {
            // Seeds Default so observers receive a value before any load finishes.
            postValue(SortingOrder.Default)
        }

    override fun onCleared() {
        sortingDisposable.dispose()
        super.onCleared()
    }

    fun setSearchScreen(screen: SearchScreen) {
        this.searchScreen = screen
    }

    /**
     * After a drag, the items are re-sorted in place and Default is posted. Otherwise the whole
     * list is reloaded.
     */
    fun applyDefaultSorting(byDragging: Boolean = false) {
        applySortingOrder(SortingOrder.Default) {
            if (byDragging) {
                sortItems()
                sortingOrderValue.postValue(SortingOrder.Default)
            } else {
                reloadData()
            }
        }
    }

    fun sortByName() {
        applySortingOrder(SortingOrder.ByName) {
            reloadData()
        }
    }

    /**
     * Any earlier save is cancelled, so its callback never runs. The callback also runs after a
     * logged failure, so the list still updates when saving fails.
     */
    private fun applySortingOrder(order: SortingOrder, after: () -> Unit) {
        sortingDisposable.dispose()
        sortingDisposable = setSortingModeUseCase.start(order)
            .subscribe({ after() }, LoggingErrorConsumer("Could not set sorting order to $order") {
                it.printStackTrace()
                after()
            })
    }

    fun getSearchScreen(): SearchScreen = searchScreen

    val sortingOrder: SingleEventLiveData<SortingOrder>
        get() = sortingOrderValue
}
