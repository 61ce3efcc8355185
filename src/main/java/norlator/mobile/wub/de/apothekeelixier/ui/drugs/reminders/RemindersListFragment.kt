/*
 * Shows reminders in a list fed by a RemindersListViewModel scoped to the host activity, and lets
 * the user switch between a normal mode and a delete mode. onCreate sets up the options menu and
 * an adapter observer. onViewCreated then gets the view model, subscribes to its LiveData streams
 * and wires the buttons. Item lists go to showItems, selections to notifySelection, events to a
 * delete dialog or a snackbar, and deletions to the host callback. Hosts are found by checking the
 * parent fragment, then the target fragment, then the activity; the view getters below only work
 * while the fragment's view exists.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import android.widget.TextView
import app.recyclerview.adapter.TypedViewHolder
import app.recyclerview.adapter.ViewHolderFactory
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.transition.TransitionManager
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.google.android.material.snackbar.Snackbar
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.DisplayableDrugListItem
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.DrugListItem
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.DrugListItemPadding
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.root.DrugListViewModel
import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.TypedViewHolderAdapter
import app.recyclerview.adapter.withStableIds
import app.title.ItemTitleResolver
import app.ui.helpers.DeleteConfirmDialog
import app.ui.helpers.showDisposable as showDismissible
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import android.widget.ViewAnimator
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import norlator.mobile.wub.de.apothekeelixier.ui.emptyviews.WubEmptyView
import javax.inject.Inject

class RemindersListFragment : BaseFragment(R.layout.fragment_reminders_list) {

    /**
     * Must be injected before onViewCreated; updateButtons reads it so the add button is shown
     * only on tablets.
     */
    @Inject
    lateinit var deviceType: DeviceType

    @Inject
    lateinit var itemAnimator: SimpleItemAnimator

    /**
     * Read by ReminderItemBinder through hostFragment to fill each row's title.
     */
    @Inject
    lateinit var titleExtractor: ItemTitleResolver

    /**
     * Used with the activity as scope, so every fragment in the same activity gets the same
     * RemindersListViewModel instance.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set only at the end of onViewCreated; selectItem, reloadItems and resetSelection throw
     * UninitializedPropertyAccessException if called before that.
     */
    private lateinit var viewModel: RemindersListViewModel

    /**
     * setOpenOnlyOne(true) lets only one swipe-reveal row be open at a time.
     */
    private val swipeViewBinder = ViewBinderHelper().apply {
        setOpenOnlyOne(true)
    }

    /**
     * Both start as empty disposables, so dispose can be called before any dialog or snackbar has
     * been shown.
     */
    private var deleteDialogDisposable: Disposable = Disposables.empty()
    private var snackbarDisposable: Disposable = Disposables.empty()

    /**
     * Created lazily on first access in onCreate and kept as a field, so it outlives view
     * recreation. The stable id is the item's hashCode widened to Long, so items with the same
     * hash share an id.
     */
    private val adapter by lazy {
        TypedViewHolderAdapter.Builder<DisplayableDrugListItem>().apply {
            withStableIds { item, _ -> item.hashCode().toLong() }
            // The adapter picks the binder by the row's class: padding rows use this one and
            // DrugListItem rows use the one below.
            add(
                ReminderPaddingBinder(
                    layout = R.layout.li_reminder_padding,
                    forClass = DrugListItemPadding::class.java,
                    hostFragment = this@RemindersListFragment
                )
            )
            add(
                ReminderItemBinder(
                    layout = R.layout.li_reminder,
                    forClass = DrugListItem::class.java,
                    hostFragment = this@RemindersListFragment
                )
            )
        }.build()
    }

    /**
     * The padding row is appended even to an empty list, so the adapter always holds at least one
     * row. For example, three items give four rows with child 0 shown, and no items give one row
     * with child 1, the empty view.
     */
    private fun showItems(items: List<DrugListItem>) {
        // A padding row always closes the list
        adapter.setItems(items + DrugListItemPadding)

        uiRemindersSwitcher.displayedChild = if (items.isEmpty()) {
            1
        } else {
            0
        }

        updateButtons()
    }

    /**
     * Clears the adapter's selection so highlights do not carry over between modes, then refreshes
     * the buttons for the new mode.
     */
    private fun notifyModeChanged(mode: DrugListViewModel.ListMode) {
        adapter.clearSelection()
        updateButtons()
    }

    /**
     * The adapter selection is cleared on every call. In delete mode nothing is forwarded.
     * Otherwise only the first selected item reaches the host, which matches the single-select
     * setup in onViewCreated.
     */
    private fun notifySelection(selectedItems: List<DrugListItem>) {
        adapter.clearSelection()

        if (viewModel.currentMode().isDelete()) return

        val singleItem = selectedItems.firstOrNull()

        if (singleItem != null) {
            findGeneralCallback()?.onItemSelected(singleItem.item)
        }
    }

    /**
     * Implemented by the host; findGeneralCallback and findAdapterRefreshedCallback look for it on
     * the parent fragment, then the target fragment, then the activity.
     */
    interface Callback {

        interface AdapterRefreshed {

            fun onListAdapterRefreshed()
        }

        interface General {

            fun onItemSelected(item: Item)

            fun onCreateNewReminderPressed()

            fun onItemsDeleted(items: List<Item>)
        }
    }

    /**
     * Shown for ItemsClearedEvent; any earlier snackbar is disposed first, so at most one is open.
     */
    private fun showDeleteSnackbar() {
        snackbarDisposable.dispose()
        snackbarDisposable = Snackbar.make(
            uiReminderContainer,
            R.string.select_items_to_delete,
            Snackbar.LENGTH_LONG
        ).showDismissible()
    }

    /**
     * In delete mode the press confirms the selection like the delete button. Otherwise it goes to
     * the host, and nothing happens when no host implements General.
     */
    private fun onCreateNewReminderPressed() {
        if (viewModel.currentMode().isDelete()) {
            viewModel.confirmSelection()
        } else {
            findGeneralCallback()?.onCreateNewReminderPressed()
        }
    }

    /**
     * Delete mode is left before the host is told, so the buttons return to normal mode.
     */
    private fun onItemsDeleted(items: List<DrugListItem>) {

        if (viewModel.currentMode().isDelete()) {
            viewModel.toggleDeleteMode()
        }

        findGeneralCallback()?.onItemsDeleted(items.map { it.item })
    }

    /**
     * The transition must start before the visibility changes so that they animate. In delete
     * mode, delete and cancel are visible and add is gone; in normal mode only add can show, and
     * only on tablets.
     */
    private fun updateButtons() {

        TransitionManager.beginDelayedTransition(uiReminderContainer)

        uiRemindersDelete.setVisibleOrGone(viewModel.currentMode().isDelete())

        uiRemindersCancel.setVisibleOrGone(viewModel.currentMode().isDelete())

        uiRemindersAddNew.setVisibleOrGone(
            deviceType.isTablet && !viewModel.currentMode().isDelete()
        )
    }

    /**
     * Confirming calls requestDelete with the same list; the dialog shows the list's size as its
     * item count.
     */
    private fun showDeleteDialog(deletedItems: List<DrugListItem>) {
        deleteDialogDisposable.dispose()

        deleteDialogDisposable = DeleteConfirmDialog(
            context = requireContext(),
            itemsCount = deletedItems.size,
            hasReminder = false
        ) {
            viewModel.requestDelete(deletedItems)
        }.show()
    }

    /**
     * Hourly needs at least two entries in hours, a start and an end, or indexing throws
     * IndexOutOfBoundsException. Daily joins every entry with the default ", ", so "08:00" and
     * "20:00" become "08:00, 20:00".
     */
    private fun describeFrequency(frequency: DrugListItem.ReminderInfo.Frequency) = when (frequency) {
        is DrugListItem.ReminderInfo.Frequency.Hourly -> {
            resources.getString(
                R.string.reminder_hourly_from_to,
                frequency.hours[0],
                frequency.hours[1]
            )
        }
        is DrugListItem.ReminderInfo.Frequency.Daily -> {
            resources.getString(
                R.string.reminder_daily_hours,
                frequency.hours.joinToString { it }
            )
        }
    }

    /**
     * count sets both the plural form and the format argument; for example, Weeks with count 2
     * picks the plural form of intake_weeks_info for 2.
     */
    private fun describeTimeLeftUnit(timeLeft: DrugListItem.ReminderInfo.RemainingPills.TimeLeftUnit): String {
        val stringResId = when (timeLeft) {
            is DrugListItem.ReminderInfo.RemainingPills.TimeLeftUnit.None -> R.plurals.intake_outofpills_info
            is DrugListItem.ReminderInfo.RemainingPills.TimeLeftUnit.Days -> R.plurals.intake_days_info
            is DrugListItem.ReminderInfo.RemainingPills.TimeLeftUnit.Months -> R.plurals.intake_months_info
            is DrugListItem.ReminderInfo.RemainingPills.TimeLeftUnit.Weeks -> R.plurals.intake_weeks_info
        }
        return resources.getQuantityString(stringResId, timeLeft.count, timeLeft.count)
    }

    /**
     * For None the pills line is empty and filtered out, leaving only the out-of-pills text. For
     * example, 30 pills with Days count 10 give two lines joined by a newline.
     */
    private fun describeRemainingPills(remainingPills: DrugListItem.ReminderInfo.RemainingPills) =
        listOf(
            if (remainingPills.timeLeft is DrugListItem.ReminderInfo.RemainingPills.TimeLeftUnit.None) {
                ""
            } else {
                val availablePills = remainingPills.availablePills.toInt()
                resources.getQuantityString(
                    R.plurals.intake_pills_info,
                    availablePills,
                    availablePills
                )
            },
            describeTimeLeftUnit(remainingPills.timeLeft)
        ).filter { it.isNotBlank() }.joinToString(separator = "\n")

    /**
     * Returning true consumes the select_to_delete item; other items go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.select_to_delete) {
            viewModel.toggleDeleteMode()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initialize gets the view lifecycle and multiSelect = false, so at most one item is
        // selected at a time.
        val localViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(RemindersListViewModel::class.java).also {
            it.initialize(
                viewLifecycleOwner,
                multiSelect = false
            )
        }

        // LiveData delivers only once viewLifecycleOwner is started, after viewModel below is set,
        // so these observers can read it.
        localViewModel.mode.observe(viewLifecycleOwner) {
            notifyModeChanged(it)
        }

        localViewModel.allItems.observe(viewLifecycleOwner) {
            showItems(it)
        }

        localViewModel.selectedItems.observe(viewLifecycleOwner) {
            notifySelection(it)
        }

        // ItemsChanged asks the user to confirm deleting its items; ItemsClearedEvent shows the
        // select-items hint.
        localViewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                is DrugListViewModel.ListEvent.ItemsChanged -> showDeleteDialog(it.items)
                is DrugListViewModel.ListEvent.ItemsClearedEvent -> showDeleteSnackbar()
            }
        }

        localViewModel.deletedItems.observe(viewLifecycleOwner) {
            onItemsDeleted(it)
        }

        viewModel = localViewModel

        uiRemindersList.adapter = adapter

        uiRemindersList.itemAnimator = itemAnimator

        uiRemindersAddNew.setOnClickListener { onCreateNewReminderPressed() }

        // The delete button confirms the selection; the resulting event comes back through events
        // as a delete dialog.
        uiRemindersDelete.setOnClickListener { viewModel.confirmSelection() }

        uiRemindersCancel.setOnClickListener { viewModel.toggleDeleteMode() }

        // Both values are read without being used
        uiRemindersListEmpty.textId

        deviceType.isTablet

        // The add and delete buttons get the action style; cancel gets its own style below.
        themer.styleActionButtons(
            uiRemindersAddNew,
            uiRemindersDelete
        )

        themer.styleCancelButton(
            uiRemindersCancel
        )
    }

    /**
     * These delegate to the view model and work only after onViewCreated has set it.
     */
    fun selectItem(itemId: Long) {
        viewModel.selectById(itemId)
    }

    fun reloadItems() {
        viewModel.reloadData()
    }

    fun resetSelection() {
        viewModel.clearSelection()
    }

    /**
     * The first match wins, so a parent fragment that implements the interface hides the
     * activity's implementation.
     */
    private fun findAdapterRefreshedCallback(): Callback.AdapterRefreshed? =
        when {
            parentFragment is Callback.AdapterRefreshed -> parentFragment as Callback.AdapterRefreshed
            targetFragment is Callback.AdapterRefreshed -> targetFragment as Callback.AdapterRefreshed
            activity is Callback.AdapterRefreshed -> activity as Callback.AdapterRefreshed
            else -> null
        }

    private fun findGeneralCallback(): Callback.General? =
        when {
            parentFragment is Callback.General -> parentFragment as Callback.General
            targetFragment is Callback.General -> targetFragment as Callback.General
            activity is Callback.General -> activity as Callback.General
            else -> null
        }

    /**
     * setHasOptionsMenu lets onOptionsItemSelected receive menu clicks. The observer is registered
     * once here because the adapter lives as long as the fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Only whole-set change notifications arrive here; the range methods of
            // AdapterDataObserver keep their empty defaults.
            override fun onChanged() {
                findAdapterRefreshedCallback()?.onListAdapterRefreshed()
            }
        })
    }

    /**
     * Closes any open dialog and snackbar so neither outlives the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        deleteDialogDisposable.dispose()
        snackbarDisposable.dispose()
    }

    /** The closing padding row of the list. */
    private class ReminderPaddingBinder(
        private val layout: Int,
        forClass: Class<DrugListItemPadding>,
        private val hostFragment: RemindersListFragment
    ) : ViewHolderFactory<DrugListItemPadding>(forClass) {
        override fun createViewHolder(parent: ViewGroup): TypedViewHolder<DrugListItemPadding> =
            object : TypedViewHolder<DrugListItemPadding>(layout, parent) {
                // Nothing to bind; the row only adds space at the end of the list.
                override fun bind(dataItem: DrugListItemPadding) {}
            }
    }

    /** A row with the item's title and its reminder times and remaining pills; a click selects the item. */
    private class ReminderItemBinder(
        private val layout: Int,
        forClass: Class<DrugListItem>,
        private val hostFragment: RemindersListFragment
    ) : ViewHolderFactory<DrugListItem>(forClass) {
        override fun createViewHolder(parent: ViewGroup): TypedViewHolder<DrugListItem> =
            object : TypedViewHolder<DrugListItem>(layout, parent) {
                override fun bind(dataItem: DrugListItem) {
                    val info = dataItem.reminderInfo
                    itemView.findViewById<TextView>(R.id.title).text = hostFragment.titleExtractor.itemTitle(dataItem.item)
                    // IntakeReminder joins the frequency and the remaining pills, dropping blank
                    // parts; None leaves the subtitle empty.
                    itemView.findViewById<TextView>(R.id.subtitle).text = when (info) {
                        is DrugListItem.ReminderInfo.Basic -> hostFragment.describeFrequency(info.frequency)
                        is DrugListItem.ReminderInfo.IntakeReminder -> listOf(hostFragment.describeFrequency(info.frequency),
                            hostFragment.describeRemainingPills(info.remainingPills)).filter { it.isNotBlank() }.joinToString(separator = "\n")
                        is DrugListItem.ReminderInfo.None -> ""
                    }
                    // isActivated mirrors the selection so the row's background can reflect it.
                    itemView.isActivated = dataItem.isSelected
                    // Selection goes through the view model and returns via selectedItems to
                    // notifySelection.
                    itemView.setOnClickListener { hostFragment.viewModel.selectItem(dataItem) }
                }
            }
    }

    companion object
}

/**
 * Each access calls requireView and findViewById again, and throws IllegalStateException when the
 * fragment has no view.
 */
private val RemindersListFragment.uiRemindersSwitcher get() = requireView().findViewById<ViewAnimator>(R.id.uiRemindersSwitcher)
private val RemindersListFragment.uiReminderContainer get() = requireView().findViewById<ConstraintLayout>(R.id.uiReminderContainer)
private val RemindersListFragment.uiRemindersDelete get() = requireView().findViewById<AppCompatTextView>(R.id.uiRemindersDelete)
private val RemindersListFragment.uiRemindersCancel get() = requireView().findViewById<AppCompatTextView>(R.id.uiRemindersCancel)
private val RemindersListFragment.uiRemindersAddNew get() = requireView().findViewById<AppCompatTextView>(R.id.uiRemindersAddNew)
private val RemindersListFragment.uiRemindersList get() = requireView().findViewById<RecyclerView>(R.id.uiRemindersList)
private val RemindersListFragment.uiRemindersListEmpty get() = requireView().findViewById<WubEmptyView>(R.id.uiRemindersListEmpty)
