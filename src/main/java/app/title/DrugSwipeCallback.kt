/*
 * Drives drag-only reordering of a drug list, where only rows whose adapter data is a DrugListItem
 * can be long-pressed and moved up or down. When a drag starts, the view model takes a snapshot,
 * and an AlsaRiaViewModel also applies its default sorting. Each move step swaps the adapter data
 * and reports the move to the view model. When the drag ends, the view model sorts the items.
 */
package app.title

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.DrugListItem
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.alsaria.AlsaRiaViewModel
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.root.DrugListViewModel
import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.TypedViewHolderAdapter
import java.util.Collections

/**
 * Describes user gestures and choices of updating the `AlsaRia`, reflects those actions in the
 * RecyclerView adapter and informs the [viewModel] accordingly.
 */
class DrugSwipeCallback(private val adapter: TypedViewHolderAdapter<*>, private val viewModel: DrugListViewModel) : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    /**
     * Only DrugListItem rows accept a drop, so a dragged row cannot land on any other entry type.
     */
    override fun canDropOver(recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = adapter.data[target.adapterPosition] is DrugListItem

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        //Called by the ItemTouchHelper when user action finished on a ViewHolder.
        //called when the drag action (not swipe) finished.
        viewModel.sortItems()
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val itemPosition = viewHolder.adapterPosition

        // The range check rejects NO_POSITION (-1) and indexes past the data, for example while a
        // row is being removed.
        val allowDragAndDrop = itemPosition >= 0 && itemPosition <= adapter.data.lastIndex &&
            adapter.data[itemPosition] is DrugListItem

        val dragFlags = if (allowDragAndDrop) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0
        // The swipe flags are 0, so no swipe gesture starts and onSwiped is not reached through
        // one.
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // do nothing
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val untrackedFrom = viewHolder.adapterPosition
        val untrackedCurrentIndex = target.adapterPosition
        viewModel.moveItem(untrackedFrom, untrackedCurrentIndex)
        // The swap and notifyItemMoved keep the adapter in step with the move just reported to the
        // view model. For example, a step from position 2 to 3 swaps those two entries.
        Collections.swap(adapter.data, untrackedFrom, untrackedCurrentIndex)
        adapter.notifyItemMoved(untrackedFrom, untrackedCurrentIndex)
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if(actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewModel.snapshotForSort()
            if(viewModel is AlsaRiaViewModel){
                viewModel.applyDefaultSorting(byDragging = true)
            }
        }
    }
}
