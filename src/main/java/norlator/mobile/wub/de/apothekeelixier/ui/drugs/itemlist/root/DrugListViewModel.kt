/*
 * Backs a selectable list of drug items whose loading and deletion are supplied by subclasses
 * through loadItems and deleteCall. Every resume of the registered lifecycle owner reloads the
 * list, filters it with itemFilter, publishes it to allItemsLive and then restores the current
 * selection by item id. Selection runs in single, multi or delete mode, and delete mode keeps the
 * ids selected before it so they can be restored afterwards. Reordering follows a fixed order of
 * calls: snapshotForSort copies the list, moveItem swaps order values and persists each swapped
 * pair, and sortItems or restoreSortSnapshot then act on that copy.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.root

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import app.drug.UpdateItemPairUseCase
import app.drug.UpdateItemSingle
import app.ui.helpers.ioToMainCompletable
import app.ui.helpers.ioToMainSingle
import app.ui.helpers.logDebug
import app.ui.helpers.logErrorWithOptionalMsg
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.DrugListItem
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SingleEventLiveData
import app.ui.helpers.LoggingErrorConsumer
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.Collections

/**
 * Subclasses choose which items are loaded and how they are deleted, while the two use cases only
 * persist reordered items.
 */
abstract class DrugListViewModel(
    private val swapItemsUseCase: UpdateItemPairUseCase,
    private val updateDrugInItemUseCase: UpdateItemSingle
) : ViewModel(), LifecycleObserver {

    sealed class ListEvent {
        object ItemsClearedEvent : ListEvent()
        data class ItemsChanged(val items: List<DrugListItem>) : ListEvent()
    }

    enum class ListMode {
        MULTI_SELECT, SINGLE_SELECT, DELETE;

        fun isDelete(): Boolean {
            return this == DELETE
        }

        fun isMultiSelect(): Boolean {
            return this == MULTI_SELECT
        }

        fun isSingleSelect(): Boolean {
            return this == SINGLE_SELECT
        }
    }

    companion object {
        /**
         * Used when initialize is called without multiSelect, and returned by currentMode while no
         * mode has been set.
         */
        private val defaultMode = ListMode.SINGLE_SELECT
    }

    private val modeLive = MutableLiveData<ListMode>()
    private val allItemsLive = MutableLiveData<List<DrugListItem>>()
    private val selectedLive = MutableLiveData<List<DrugListItem>>()
    private val eventsLive = SingleEventLiveData<ListEvent>()
    private val deletedLive = SingleEventLiveData<List<DrugListItem>>()
    /**
     * Ids that were selected when delete mode was entered, reapplied when it is left.
     */
    private var savedIds: List<Long> = emptyList()
    /**
     * Starts disposed so that isLoading is false before the first load, while the other two start
     * as undisposed empty placeholders.
     */
    private var loadDisposable: Disposable = Disposables.disposed()
    private var deleteDisposable: Disposable = Disposables.empty()
    private var swapDisposable: Disposable = Disposables.empty()
    /**
     * Holds every per-item sort update and is cleared in onCleared.
     */
    private val viewModelDisposable = CompositeDisposable()

    /**
     * Leaving delete mode reads this, so initialize must run first or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var initialMode: ListMode
    /**
     * Only the latest selection request made during a load is kept, and it is replayed in
     * onItemsLoaded.
     */
    private var pendingItemId: Long? = null
    /**
     * Null unless a drag is in progress; its positions are swapped as items move, so later moves
     * index into the current arrangement.
     */
    private var sortSnapshot: MutableList<DrugListItem>? = null
    private var itemFilter = FreeTextAndPhotoFilter(true, true)

    abstract fun loadItems(): Single<List<DrugListItem>>
    abstract fun deleteCall(items: List<Item>): Completable

    val allItems: MutableLiveData<List<DrugListItem>>
        get() = allItemsLive
    val selectedItems: MutableLiveData<List<DrugListItem>>
        get() = selectedLive
    val mode: MutableLiveData<ListMode>
        get() = modeLive
    val events: SingleEventLiveData<ListEvent>
        get() = eventsLive
    val deletedItems: SingleEventLiveData<List<DrugListItem>>
        get() = deletedLive

    /**
     * The !! throws if any selected item has a null _id.
     */
    private val selectedIds: List<Long>
        get() = selectedLive.value?.map { it.item._id!! } ?: emptyList()

    /**
     * True from the moment callLoadData subscribes until the load subscription is disposed.
     */
    private val isLoading
        get() = !loadDisposable.isDisposed


    open fun initialize(
        lifecycleOwner: LifecycleOwner,
        multiSelect: Boolean,
        getPhotoItems: Boolean = true,
        getFreeTextItems: Boolean = true
    ) {
        lifecycleOwner.lifecycle.addObserver(this)
        // Mode is set before initialMode is read, so the !! on the next line cannot fail.
        modeLive.value = if (multiSelect) ListMode.MULTI_SELECT else defaultMode
        initialMode = modeLive.value!!
        itemFilter = FreeTextAndPhotoFilter(getPhotoItems, getFreeTextItems)
    }

    fun selectById(itemId: Long) {
        // A selection made during a load is deferred because allItemsLive is about to be replaced,
        // and a later call overwrites an earlier one.
        if (isLoading) {
            pendingItemId = itemId
            return
        }
        val item = allItemsLive.value?.firstOrNull { it.item._id == itemId }
        item?.let { selectItem(it) }
    }

    fun selectItem(item: DrugListItem) {
        if (isLoading) {
            pendingItemId = item.item._id
            return
        }
        // Delete mode and a not yet set mode both fall through to the multi-select toggle.
        if (modeLive.value == ListMode.SINGLE_SELECT) {
            selectSingle(item)
        } else {
            toggleMultiSelect(item)
        }
    }

    fun sortItems() {
        launchSortItems()
    }

    fun snapshotForSort() {
        sortSnapshot = allItemsLive.value?.toMutableList()
    }

    fun moveItem(fromPosition: Int, toPosition: Int) {
        // Does nothing unless snapshotForSort was called first.
        val snapshot = sortSnapshot ?: return
        val from = snapshot[fromPosition].item
        val to = snapshot[toPosition].item
        // The Item objects are changed in place before the pair is written out. For example,
        // orders 3 and 5 become 5 and 3.
        swapOrders(from, to)
        launchSwapItems(from, to)
        Collections.swap(snapshot, fromPosition, toPosition)
    }

    override fun onCleared() {
        super.onCleared()
        swapDisposable.dispose()
        viewModelDisposable.clear()
        loadDisposable.dispose()
        deleteDisposable.dispose()
    }

    fun toggleDeleteMode() {
        if (modeLive.value != ListMode.DELETE) {
            modeLive.value = ListMode.DELETE
            // The ids must be saved before clearSelection empties selectedLive.
            savedIds = selectedIds
            clearSelection()
        } else {
            modeLive.value = initialMode
            // Ids are matched against the current list, so items deleted in the meantime simply
            // stay unselected.
            applySelection(savedIds)
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        callLoadData()
    }

    fun clearSelection() {
        // The flag is reset on the objects themselves because allItemsLive holds the same
        // instances.
        selectedLive.value?.forEach { it.isSelected = false }
        selectedLive.value = emptyList()
    }

    private fun onItemsLoaded(list: List<DrugListItem>) {
        allItemsLive.value = list
        // Selection is carried over by id, so freshly loaded objects get their isSelected flag
        // from the previous selection.
        applySelection(selectedIds)

        pendingItemId?.let {
            // Cleared before the replay so that selectById cannot find its own request still
            // pending.
            pendingItemId = null
            selectById(it)
        }
    }

    private fun applySelection(ids: List<Long>) {
        allItemsLive.value?.forEach {
            it.isSelected = ids.any { itemId -> itemId == it.item._id }
        }
        selectedLive.value = allItemsLive.value?.filter { it.isSelected } ?: emptyList()
    }

    fun requestDelete(items: List<DrugListItem>) {
        deleteItems(items)
    }

    fun requestConfirm(items: List<DrugListItem>) {
        // An empty list produces ItemsClearedEvent rather than an ItemsChanged event carrying no
        // items.
        eventsLive.value = if (items.isEmpty()) {
            ListEvent.ItemsClearedEvent
        } else {
            ListEvent.ItemsChanged(items)
        }
    }

    fun restoreSortSnapshot() {
        // Only republishes the snapshot's arrangement and writes nothing; the snapshot is dropped
        // either way.
        sortSnapshot?.let { allItemsLive.value = it.toList() }
        sortSnapshot = null
    }

    private fun launchSortItems() {
        sortSnapshot?.let {
            // Starts one persistence call per snapshot item, and a later sort does not cancel
            // earlier calls.
            it.forEach { item ->
                val disposable = updateDrugInItemUseCase.start(item.item)
                    .ioToMainSingle()
                    .subscribe({ logDebug("updated item: $item") }, { logErrorWithOptionalMsg(throwable = it) })
                viewModelDisposable.add(disposable)
            }
        }
    }

    private fun launchSwapItems(from: Item, to: Item) {
        // A new move cancels the subscription to the previous pair's write if it is still running.
        swapDisposable.dispose()
        swapDisposable = swapItemsUseCase.updateBothItems(from, to).ioToMainCompletable()
            .subscribe({
                logDebug("updated swapped items:\nfrom=$from\nto=$to")
            }, { logErrorWithOptionalMsg(throwable = it) })
    }

    private fun swapOrders(fromItem: Item, toItem: Item) {
        val fromOrder = fromItem.order
        fromItem.order = toItem.order
        toItem.order = fromOrder
    }

    fun deleteItems(items: List<DrugListItem>) {
        // A new delete request cancels the subscription to the previous one.
        deleteDisposable.dispose()
        deleteDisposable = deleteCall(items.map { it.item })
            .ioToMainCompletable()
            .subscribe({
                // Deleted items are published and the list is reloaded only after deleteCall
                // completes; on failure the error is logged and nothing reloads.
                onItemsDeleted(items)
            }, LoggingErrorConsumer("Could not delete items $items") { it.printStackTrace() })
    }

    private fun onItemsDeleted(items: List<DrugListItem>) {
        deletedLive.value = items
        reloadData()
    }

    fun reloadData() {
        callLoadData()
    }

    private fun callLoadData() {
        // Cancels any running load, so only the newest result reaches onItemsLoaded.
        loadDisposable.dispose()
        loadDisposable = loadItems()
            .map { it.filter(itemFilter) }
            .ioToMainSingle()
            .subscribe({
                onItemsLoaded(it)
            }, { logErrorWithOptionalMsg(throwable = it) })
    }

    private fun toggleMultiSelect(item: DrugListItem) {
        // The flag is flipped first, then the selection is rebuilt from a set so an item appears
        // at most once.
        item.isSelected = !item.isSelected
        val set = mutableSetOf<DrugListItem>()
        selectedLive.value?.let { set.addAll(it) }

        if (item.isSelected) {
            set.add(item)
        } else {
            set.remove(item)
        }
        selectedLive.value = set.toList()
    }

    private fun selectSingle(item: DrugListItem) {
        val selected = selectedLive.value?.firstOrNull()
        // Re-selecting the item that is already selected leaves it selected, while another item
        // moves the flag and replaces the selection.
        if (item != selected) {
            selected?.isSelected = false
            item.isSelected = true
        }
        selectedLive.value = listOf(item)
    }

    fun confirmSelection() {
        // No selection confirms as ItemsClearedEvent.
        requestConfirm(selectedLive.value ?: emptyList())
    }

    fun currentMode(): ListMode {
        return modeLive.value ?: defaultMode
    }
}
