/*
 * Shows the drug list with an animated empty-state layout, sorting menu and delete selection, and
 * passes item selection, deletions and add requests on to a Callback host. createViewModel creates
 * the AlsaRiaViewModel and connects its events, deletedItems and sortingOrder LiveData to dialogs,
 * snackbars and menu refreshes. It also gets the activity-scoped reminder view models, and both
 * are reloaded after a deletion. The click listeners, menu handlers and layout code all read the
 * lateinit viewModel field, so createViewModel must run before any of them.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.alsaria

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.transition.TransitionManager
import com.google.android.material.snackbar.Snackbar
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.DrugListItem
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.SortingOrder
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import norlator.mobile.wub.de.apothekeelixier.ui.customview.RecyclerViewTransitionFix
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.EmptyStateConstraints
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.DrugListLayouts
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.root.BaseDrugListFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.root.DrugListViewModel
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.RemindersListViewModel
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.RemindersRootViewModel
import app.ui.helpers.DeleteConfirmDialog
import app.ui.helpers.logDebug
import app.ui.helpers.showDisposable as showDismissible
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import app.torvania.support.Logger
import app.title.DrugSwipeCallback
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds

class AlsaRiaFragment : BaseDrugListFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned only in createViewModel. Any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: AlsaRiaViewModel
    private lateinit var reminderViewModel: RemindersListViewModel
    private lateinit var remindersRootViewModel: RemindersRootViewModel
    /**
     * Starts as an empty Disposable so that dispose() can be called safely before any dialog has
     * been shown.
     */
    private var dialogDisposable: Disposable = Disposables.empty()
    private var snackbarDisposable: Disposable = Disposables.empty()

    /**
     * The host contract. findCallback takes the first match it finds on the parent fragment, then
     * the target fragment, then the activity.
     */
    interface Callback {
        fun onItemSelected(item: Item)
        fun onItemsDeleted(items: List<Item>)
        fun onAddMedicinePressed()
    }

    /**
     * Picks the constraint set from two flags: whether the list is empty and whether delete mode
     * is on. It then applies that set to the list container. requireView throws if no view exists
     * yet.
     */
    private fun applyEmptyLayout(isViewEmpty: Boolean) {
        with(requireActivity()) {
            val constraints = EmptyStateConstraints(this,
                EmptyStateConstraints.EmptyStateParams.of(isViewEmpty, viewModel.currentMode().isDelete()),
                DrugListLayouts.LayoutConfig(deviceType.isTablet))
            val container = requireView().findViewById<ConstraintLayout>(ViewIds.uiDrugList)
            with(container) {
                // Must come before applyTo, so that the constraint change is animated instead of
                // jumping.
                TransitionManager.beginDelayedTransition(this)
                constraints.applyTo(this)
            }
        }
    }

    private fun showDeleteDialog(items: List<DrugListItem>) {
        // Closes any confirmation that is already open, so only one dialog exists at a time.
        dialogDisposable.dispose()
        dialogDisposable = DeleteConfirmDialog(requireContext(),
            items.size, items.any { it.hasReminder }) {
            viewModel.deleteItems(items)
        }.show()
    }

    private fun findCallback(): Callback? {
        // Returns null when no host implements Callback. Every call site uses ?. so the
        // notification is then skipped.
        return parentFragment as? Callback
            ?: targetFragment as? Callback
            ?: activity as? Callback
    }

    private fun showSelectItemsSnackbar() {
        snackbarDisposable.dispose()
        snackbarDisposable = showDismissible(Snackbar.make(requireView()
            .findViewById<ConstraintLayout>(ViewIds.uiDrugList),
            R.string.select_items_to_delete, Snackbar.LENGTH_LONG))
    }

    private fun onItemsDeleted(items: List<DrugListItem>) {
        // The selection is cleared only while delete mode is still on.
        if (viewModel.currentMode().isDelete()) clearAllItems()
        // Hosts receive the underlying Item objects, not the DrugListItem wrappers.
        findCallback()?.onItemsDeleted(items.map { it.item })

        // Deleted drugs may have had reminders, so both reminder view models reload.
        reminderViewModel.refreshReminders()
        remindersRootViewModel.refresh()
    }

    /**
     * Each handled id returns true, which consumes the click. Any other id falls through to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.menu_sorting_default -> {
            viewModel.applyDefaultSorting()
            true
        }
        R.id.menu_sorting_by_name -> {
            viewModel.sortByName()
            true
        }
        R.id.select_to_delete -> {
            viewModel.confirmSelection()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // A value of ByName checks the by-name entry. Any other value, including null, checks the
        // default entry.
        val byName = viewModel.sortingOrder.value == SortingOrder.ByName
        logDebug("onPrepareOptionsMenu $byName")
        (if (byName) menu.findItem(R.id.menu_sorting_by_name)
        else menu.findItem(R.id.menu_sorting_default))?.isChecked = true
    }

    override fun showDrugs(items: List<DrugListItem>) {
        super.showDrugs(items)
        // An empty list switches to the empty-state constraints.
        applyEmptyLayout(items.isEmpty())
    }

    override fun createViewModel(): DrugListViewModel {
        viewModelFactory.run {
            viewModel = ViewModelProviders
                .of(this@AlsaRiaFragment, this)
                .get(AlsaRiaViewModel::class.java)
            viewModel.initialize(viewLifecycleOwner, false)
            // ItemsChanged opens the delete confirmation. ItemsClearedEvent prompts the user to
            // select items first.
            viewModel.events.observe(viewLifecycleOwner) {
                when (it) {
                    is DrugListViewModel.ListEvent.ItemsChanged ->
                        showDeleteDialog(it.items)
                    is DrugListViewModel.ListEvent.ItemsClearedEvent ->
                        showSelectItemsSnackbar()
                }
            }
            viewModel.deletedItems.observe(viewLifecycleOwner) {
                onItemsDeleted(it)
            }
            viewModel.sortingOrder.observe(viewLifecycleOwner) {
                // Rebuilds the menu so that onPrepareOptionsMenu runs again and moves the check
                // mark.
                requireActivity().invalidateOptionsMenu()
            }
            // Scoped to the activity, so these instances come from the activity's ViewModelStore
            // and not from this fragment's.
            reminderViewModel = ViewModelProviders.of(requireActivity(), this)
                .get(RemindersListViewModel::class.java)
            remindersRootViewModel = ViewModelProviders.of(requireActivity(), this)
                .get(RemindersRootViewModel::class.java)
        }
        return viewModel
    }

    override fun onModeChanged(mode: DrugListViewModel.ListMode) {
        super.onModeChanged(mode)
        Logger.warn("onModeChanged ${mode.isDelete()} ${view?.findViewById<AppCompatTextView>(ViewIds.addMedicine)}")
        // Reads allItems instead of a passed list. A null value counts as empty.
        applyEmptyLayout(viewModel.allItems.value.orEmpty().isEmpty())
    }

    override fun onListChanged(items: List<DrugListItem>) {
        super.onListChanged(items)
        // Delete mode skips auto-selection. Otherwise the first item of a non-empty list is
        // reported as selected, and an empty list reports nothing.
        if (viewModel.currentMode().isDelete()) return
        if (items.isNotEmpty()) {
            findCallback()?.onItemSelected(items.first().item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this, the fragment's menu callbacks are not invoked.
        setHasOptionsMenu(true)
        val buttonAddDrug = view.findViewById<AppCompatTextView>(ViewIds.addMedicine).apply {
            setOnClickListener {
                findCallback()?.onAddMedicinePressed()
            }
        }
        val buttonModeEdit = view.findViewById<AppCompatTextView>(ViewIds.mode).apply {
            setOnClickListener {
                viewModel.toggleDeleteMode()
            }
        }
        val selectToDelete = view.findViewById<AppCompatTextView>(ViewIds.selectToDelete).apply {
            setOnClickListener {
                viewModel.confirmSelection()
            }
        }
        // Swipe gestures on the list are handed to DrugSwipeCallback, which gets both the adapter
        // and the view model.
        ItemTouchHelper(DrugSwipeCallback(adapter, viewModel))
            .attachToRecyclerView(view.findViewById<RecyclerViewTransitionFix>(ViewIds.recyclerView))
        // Hides the toolbar in this layout.
        view.findViewById<Toolbar>(ViewIds.toolbar).setVisibleOrGone(false)
        themer.themeButtons(buttonAddDrug, buttonModeEdit)
        themer.themeButton(selectToDelete)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes an open confirmation dialog so that it does not outlive the fragment's view.
        dialogDisposable.dispose()
    }

}
