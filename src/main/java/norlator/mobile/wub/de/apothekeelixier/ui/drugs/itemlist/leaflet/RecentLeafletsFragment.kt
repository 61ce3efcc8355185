package norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.leaflet

import android.os.Bundle
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.leaflet.LegalNoticeLauncher as LeafletTermsAndConditionsScreen
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.transition.TransitionManager
import com.google.android.material.snackbar.Snackbar
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.DrugListItem
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.DrugListLayouts
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.EmptyStateConstraints
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.TermsAndConditionsFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.root.BaseDrugListFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.root.DrugListViewModel
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.DrugSearchFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.SearchScreen
import norlator.mobile.wub.de.apothekeelixier.ui.emptyviews.WubEmptyView
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.ui.helpers.DeleteConfirmDialog
import app.ui.helpers.showDisposable as showDismissible
import io.reactivex.disposables.Disposables
import javax.inject.Inject

class RecentLeafletsFragment : BaseDrugListFragment(), TermsAndConditionsFragment.Callback {

    interface Callback {
        fun onLeafletItemSelected(item: Item)
        fun onLeafletItemsDeleted(items: List<Item>)
    }

    /**
     * Assigned only at the end of createViewModel, so every method that reads it depends on the
     * base class having called createViewModel first.
     */
    private lateinit var viewModel: RecentLeafletsViewModel

    @Inject
    lateinit var leafletTermsAndConditionsScreen: LeafletTermsAndConditionsScreen

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Both disposables start out already disposed, so calling dispose() before the first dialog or
     * snackbar is shown does nothing, and each later show replaces the previous handle.
     */
    private var reminderDialogDisposable = Disposables.disposed()
    private var snackbarDisposable = Disposables.disposed()

    private val searchButtonTextId = R.string.action_search

    /**
     * Builds empty-state constraints from whether the list is empty and whether delete mode is
     * active, then applies them to the list container.
     */
    private fun updateEmptyState(dataIsEmpty: Boolean) {
        val activity = requireActivity()
        val params = EmptyStateConstraints.EmptyStateParams.create(
            dataIsEmpty,
            viewModel.currentMode().isDelete()
        )

        val constraints = EmptyStateConstraints(
            activity,
            params,
            DrugListLayouts.LayoutOptions(deviceType.isTablet)
        )

        val view = findViewCached<ConstraintLayout>(ViewIds.uiDrugList)

        // The delayed transition must start before applyTo so that the constraint change is
        // animated rather than snapping into place.
        TransitionManager.beginDelayedTransition(view)

        constraints.applyTo(view)
    }

    /**
     * The bottom button acts only once the terms are accepted. Otherwise the legal notice is shown
     * with an empty follow-up action, so the user has to press the button again after accepting.
     */
    private fun confirmBottomAction() {
        viewModel.checkTermsAndConditions(
            onAccepted = ::onBottomButtonPressed,
            onNotAccepted = { requireTerms { /* nothing */ } }
        )
    }

    private fun showDeleteReminderDialog(items: List<DrugListItem>) {
        // Any dialog that is still open is disposed first, so at most one delete confirmation is
        // tracked at a time.
        reminderDialogDisposable.dispose()

        val context = requireContext()
        // The dialog gets the item count and whether any item has a reminder. For example, three
        // items with one reminder pass 3 and true.
        val dialog = DeleteConfirmDialog(
            context,
            items.size,
            items.any(DrugListItem::hasReminder),
            {
                // Deletion runs only through this lambda that is handed to the dialog, never
                // directly from the event.
                viewModel.deleteItems(items)
            }
        )
        reminderDialogDisposable = dialog.show()
    }

    // Looks for a Callback in the target fragment, then the parent fragment, then the activity.
    private fun findCallback(): Callback? {
        return targetFragment as? Callback
            ?: parentFragment as? Callback
            ?: activity as? Callback
    }

    /**
     * The same button clears the selection in delete mode and opens the leaflet search otherwise.
     */
    private fun onBottomButtonPressed() {
        if (viewModel.currentMode().isDelete()) {
            viewModel.clearSelection()
        } else {
            openSearchScreen()
        }
    }

    private fun showSelectHint() {
        // The previous snackbar is dismissed through its disposable so that hints do not stack.
        snackbarDisposable.dispose()

        val view = findViewCached<ConstraintLayout>(ViewIds.uiDrugList)
        val snackbar = Snackbar.make(view, R.string.select_items_to_delete, Snackbar.LENGTH_LONG)
        snackbarDisposable = snackbar.showDismissible()
    }

    fun openSearchScreen() {
        // The search dialog is shown with this fragment as its target (request code 0) and is
        // tagged with its class name.
        DrugSearchFragment.newInstance(SearchScreen.Leaflet)
            .also { it.setTargetFragment(this, 0) }
            .show(requireFragmentManager(), DrugSearchFragment::class.java.name)
    }

    /**
     * After the legal notice finishes, the terms are checked again. If they were accepted,
     * SearchDialogReference(this) runs; if not, the given action runs.
     */
    private fun requireTerms(action: () -> Unit) {
        leafletTermsAndConditionsScreen.showLegalNotice(
            this,
            {
                viewModel.checkTermsAndConditions(
                    onAccepted = SearchDialogReference(this),
                    onNotAccepted = DelegatingCallbackAction(action)
                )
            }
        )
    }

    /**
     * The menu item starts selection confirmation, just as the select button wired in
     * onViewCreated does.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.select_to_delete -> {
            viewModel.confirmSelection()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // A null list value counts as empty through orEmpty, so the delete menu item stays hidden
        // until items exist.
        menu.findItem(R.id.select_to_delete)?.isVisible = viewModel.allItems.value.orEmpty().isNotEmpty()
    }

    override fun showDrugs(list: List<DrugListItem>) {
        super.showDrugs(list)
        // Invalidating the menu makes onPrepareOptionsMenu run again, so the delete item's
        // visibility follows the new list.
        requireActivity().invalidateOptionsMenu()
        updateEmptyState(list.isEmpty())
    }

    override fun createViewModel(): DrugListViewModel {
        val vm = ViewModelProviders.of(this, viewModelFactory).get(RecentLeafletsViewModel::class.java)

        // All observers below are bound to viewLifecycleOwner, so they stop when the view is
        // destroyed.
        vm.initialize(viewLifecycleOwner, false)

        // ItemsChanged opens the delete confirmation for the given items, and ItemsClearedEvent
        // shows the snackbar hint to select items.
        vm.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is DrugListViewModel.ListEvent.ItemsChanged -> showDeleteReminderDialog(event.items)
                is DrugListViewModel.ListEvent.ItemsClearedEvent -> showSelectHint()
            }
        }

        // Deleted list entries are reduced to their Item before they are reported to whichever
        // callback findCallback resolves.
        vm.deletedItems.observe(viewLifecycleOwner) { deletedItems ->
            findCallback()?.onLeafletItemsDeleted(
                deletedItems.map(DrugListItem::item)
            )
        }

        // While the terms are not accepted, the list container is clickable and catches taps to
        // re-check the terms and show the notice. Once they are accepted, the listener is removed
        // and the container is no longer clickable.
        vm.termsAccepted.observe(viewLifecycleOwner) { canInteract ->
            findViewCached<ConstraintLayout>(ViewIds.uiDrugList).run {
                isClickable = !canInteract
                setOnClickListener(
                    if (canInteract) null else (View.OnClickListener {
                        vm.checkTermsAndConditions(onAccepted = NO_ACTION, onNotAccepted = { requireTerms(NO_ACTION) })
                    })
                )
            }
        }

        // The field is set only after the observers are registered; the observer lambdas use the
        // local vm, not this field.
        viewModel = vm
        return viewModel
    }

    override fun onModeChanged(mode: DrugListViewModel.ListMode) {
        super.onModeChanged(mode)
        // The empty-state constraints depend on the mode, so they are rebuilt from the current
        // items whenever the mode changes.
        updateEmptyState(viewModel.allItems.value.orEmpty().isEmpty())
    }

    override fun onListChanged(list: List<DrugListItem>) {
        super.onListChanged(list)

        // In delete mode, list changes are not forwarded as selections.
        if (viewModel.currentMode().isDelete()) {
            return
        }

        // Only the first entry is reported. For a list [A, B], onLeafletItemSelected receives A's
        // item, and an empty list reports nothing.
        if (list.isNotEmpty()) {
            findCallback()?.onLeafletItemSelected(
                list.first().item
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this call, onPrepareOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)

        findViewCached<WubEmptyView>(ViewIds.emptyView).apply {
            imageDrawble = R.drawable.ic_list_leaflet
            // The empty-view text differs between phone and tablet layouts.
            textId = (
                if (deviceType.isPhone) R.string.empty_leaflet_list_text_phone
                else R.string.empty_leaflet_list_text_tablet
            )
        }

        val emptyActionButton = findViewCached<AppCompatTextView>(ViewIds.bottomButton)
        emptyActionButton.setText(searchButtonTextId)
        emptyActionButton.setOnClickListener { confirmBottomAction() }

        val selectButton = findViewCached<AppCompatTextView>(ViewIds.selectToDeleteButton)
        selectButton.setOnClickListener { viewModel.confirmSelection() }

        // The toolbar from the shared layout is hidden in this screen.
        findViewCached<Toolbar>(ViewIds.toolbar).setVisibleOrGone(false)

        themer.themeButtons(
            emptyActionButton,
            findViewCached<AppCompatTextView>(ViewIds.secondaryBottomButton)
        )

        themer.themeButton(selectButton)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog and snackbar belong to the destroyed view, so they are disposed, and the view
        // cache is cleared so findViewCached does not return stale views.
        reminderDialogDisposable.dispose()
        snackbarDisposable.dispose()
        clearViewCache()
    }

    /**
     * Acceptance reported by the terms screen is forwarded to the view model, which drives the
     * termsAccepted observer above.
     */
    override fun onTermsAndConditionsAccepted() {
        viewModel.acceptTermsAndConditions()
    }

    companion object {
        /**
         * A shared no-op used where a terms check needs no follow-up action.
         */
        private val NO_ACTION: () -> Unit = {}
    }
}
