/*
 * Shows the saved interaction checks and lets the user open, create or delete them, driven by the
 * view model's LiveData streams. Interaction updates fill the adapter and animate the root
 * ConstraintLayout between the normal, empty and delete-mode constraint sets. Mode changes only
 * refresh the options menu, and confirmation updates show either a removal dialog or a hint
 * snackbar. The selected entry id and the applied constraint layout live in a Parcelable State
 * saved with the instance. viewModel is assigned in onViewCreated, so the menu, onResume and click
 * handlers rely on that having run.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck

import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.transition.TransitionManager
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.google.android.material.snackbar.Snackbar
import app.injection.interactioncheck.RemoveChecksDialog
import de.wortundbildverlag.mobil.torvania.R
import dialogs.styledAlertDialog
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment
import norlator.mobile.wub.de.apothekeelixier.ui.customview.RecyclerViewTransitionFix
import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.TypedViewHolderAdapter
import app.ui.helpers.showDisposable as showDismissible
import interaction.detail.HistoryState
import interaction.detail.InteractionEntryModel
import app.interaction.InteractionViewModel2 as InteractionHistoryViewModel
import io.reactivex.disposables.Disposables
import kotlinx.android.parcel.Parcelize
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import javax.inject.Inject

class InteractionHistoryFragment : BaseFragment(R.layout.check_history_list_fragment) {

    companion object

    @Inject lateinit var confirmInteractionsDeleteScreen: RemoveChecksDialog
    @Inject lateinit var itemAnimator: SimpleItemAnimator
    @Inject lateinit var modelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onViewCreated; reading it before then throws because it is lateinit.
     */
    internal lateinit var viewModel: InteractionHistoryViewModel

    /**
     * Each holds a dismiss action for the latest dialog or snackbar; starting empty makes the
     * first dispose call a no-op.
     */
    private var dialogDisposable = Disposables.empty()
    private var snackbarDisposable = Disposables.empty()

    internal fun showSelectItemsSnackbar() {
        // Dispose the previous snackbar's handle before tracking the new one, so only the latest
        // is kept.
        snackbarDisposable.dispose()
        val snackbar = Snackbar.make(
            requireView().findViewById<ConstraintLayout>(ViewIds.uiInteractionHistoryRoot),
            R.string.select_items_to_delete, Snackbar.LENGTH_LONG
        )
        snackbarDisposable = showDismissible(snackbar)
    }

    private fun showTermsDialog() {
        // Opens the terms screen in text-only mode with the view model's legal notice, on the
        // parent fragment manager.
        TermsAndConditionsFragment.newInstance(
            flgOnlyText = true,
            legalText = viewModel.legalNotice
        )
            .show(getParentFragmentManager(), TermsAndConditionsFragment::class.java.name)
    }

    /**
     * selectedInteractionId starts at Long.MIN_VALUE until selectEntry stores a real id;
     * currentConstraintsLayout records which layout's constraints are on screen.
     */
    @Parcelize
    data class State(
        val selectedInteractionId: Long = Long.MIN_VALUE,
        @LayoutRes val currentConstraintsLayout: Int = R.layout.check_history_list_fragment
    ) : Parcelable

    private var state = State()

    private fun applyConstraintsLayout(@LayoutRes fromLayout: Int) {
        // Skip when that layout is already applied, so an unchanged list does not restart the
        // transition.
        if (state.currentConstraintsLayout == fromLayout) {
            return
        }
        val constraintLayout = requireView().findViewById<ConstraintLayout>(ViewIds.uiInteractionHistoryRoot)
        // The delayed transition must begin before the constraints change so the change is
        // animated.
        TransitionManager.beginDelayedTransition(constraintLayout)
        val constraintSet = ConstraintSet()
        // Only constraints are read from the layout resource; the existing views are kept, so that
        // layout must use the same view ids.
        constraintSet.clone(requireContext(), fromLayout)
        constraintSet.applyTo(constraintLayout)
        state = state.copy(currentConstraintsLayout = fromLayout)
    }

    interface Callback {
        fun onNewInteractionCheck()
        fun onExistingInteractionCheckSelected(model: InteractionEntryModel)
        fun onInteractionCheckDeleted(selectedInteraction: InteractionEntryModel? = null)
    }

    /**
     * Looks in order at the target fragment, the parent fragment, then the activity; the first
     * that implements Callback wins, and null makes callers do nothing.
     */
    internal fun findCallback(): Callback? {
        return (getTargetFragment() as? Callback)
            ?: (getParentFragment() as? Callback)
            ?: (activity as? Callback)
    }

    /**
     * Shows an updated list with the matching layout, or passes a deleted entry on to the [Callback].
     */
    @Suppress("NON_EXHAUSTIVE_WHEN")
    internal fun handleModel(model: HistoryState) {
        // The edit item's visibility and icon depend on the list and the mode, so the menu is
        // rebuilt on every state.
        requireActivity().invalidateOptionsMenu()

        when (model) {
            is HistoryState.ListUpdate -> {
                val list = model.historyList
                adapter.items = list
                // The whole list is replaced; stable ids from DbIdStableIdsGenerator let the
                // RecyclerView match rows by dbId.
                adapter.notifyDataSetChanged()

                // An empty list picks the empty layout even in delete mode; a non-empty list in
                // delete mode picks the delete-mode layout.
                val layout = when {
                    list.isEmpty() ->
                        R.layout.check_history_list_fragment_empty

                    viewModel.isDeleteMode() ->
                        R.layout.check_history_list_fragment_deletemode

                    else ->
                        R.layout.check_history_list_fragment
                }
                applyConstraintsLayout(layout)
            }
            is HistoryState.Deleted -> {
                // The deleted entry, which may be null, is passed on so the host can react.
                findCallback()?.onInteractionCheckDeleted(model.selectedInteractionEntry)
            }
        }
    }

    internal fun showClearDialog(dbId: Long) {
        val activity = requireActivity()
        val alertDialog = activity
            .styledAlertDialog()
            .setMessage(R.string.interaction_check_clear_current_check)
            .setPositiveButton(R.string.ok_label) { _, _ ->
                viewModel.deleteInteraction(dbId, state.selectedInteractionId)
            }
            .setNegativeButton(R.string.cancel_label, null)
            .create()
        alertDialog.show()
        themer.themeDialog(alertDialog)

        // Dismisses any earlier dialog from this method before tracking the new one.
        dialogDisposable.dispose()
        dialogDisposable = Disposables.fromAction { alertDialog.dismiss() }
    }

    private val adapter: TypedViewHolderAdapter<InteractionEntryModel>

    /**
     * The adapter is built in the constructor so it exists before any view is created and survives
     * view re-creation.
     */
    init {
        val builder = TypedViewHolderAdapter.Builder<InteractionEntryModel>()
        builder.withStableIds(DbIdStableIdsGenerator())
        builder.withViewHolder(
            EntryAdapter(
                layoutId = R.layout.li_interaction_entry,
                clazz = InteractionEntryModel::class.java,
                fragment = this,
                binderHelper = ViewBinderHelper().apply { setOpenOnlyOne(true); })
        )
        adapter = builder.build()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The edit item toggles between normal and delete mode; any other item goes to the
            // default handling.
            R.id.editIteractionHistory -> {
                viewModel.toggleMode()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // A null item list counts as empty, which hides the edit item.
        val hasItems = adapter.items?.isNotEmpty() ?: false
        menu.findItem(R.id.editIteractionHistory)?.let { editItem ->
            editItem.setVisible(hasItems)
            if (editItem.isVisible) {
                // Delete mode shows a close icon to leave it; otherwise the pencil icon offers to
                // enter it.
                val iconId = if (viewModel.mode.value is InteractionHistoryViewModel.Mode.Delete)
                    R.drawable.ic_close
                else
                    R.drawable.ic_edit_pencil_filled
                editItem.setIcon(iconId)
            }
        }

        themer.themeMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.interaction_history, menu)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the list on every resume, keeping the current selection marked.
        viewModel.getAllInteractions(state.selectedInteractionId)
    }

    /** Marks the entry with [dbId] as the selected one and shows the list again with it. */
    internal fun selectEntry(dbId: Long) {
        // The selection is stored before the reload so later deletes and saves use the new id.
        state = state.copy(selectedInteractionId = dbId)
        viewModel.getAllInteractions(dbId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The key must match the one read in onViewCreated.
        outState.putParcelable("INTERACTION_HISTORY_STATE", state)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // The restored selection is kept, but the layout field is reset because a fresh view
        // starts with the base constraints; otherwise applyConstraintsLayout would wrongly skip a
        // restored empty or delete-mode layout.
        state = (savedInstanceState?.getParcelable<State>("INTERACTION_HISTORY_STATE") ?: State())
            .copy(currentConstraintsLayout = R.layout.check_history_list_fragment)

        val list = requireView().findViewById<RecyclerViewTransitionFix>(ViewIds.uiInteractionHistoryList)
        list.setAdapter(adapter)
        list.setItemAnimator(itemAnimator)


        // The view model is scoped to this fragment and built by the injected factory.
        viewModel = ViewModelProviders.of(this, modelFactory).get(InteractionHistoryViewModel::class.java)
        viewModel.interactions.observe(
            viewLifecycleOwner
        ) { model ->
            handleModel(model)
        }

        viewModel.mode.observe(viewLifecycleOwner) {
            requireActivity().invalidateOptionsMenu()
        }

        viewModel.confirmation.observe(viewLifecycleOwner) {
            // A needed confirmation opens the removal dialog; the idle state shows the hint to
            // select items.
            when (it) {
                is InteractionHistoryViewModel.ConfirmationState.ConfirmationNeeded -> {
                    showDeleteConfirmation(it)
                }
                is InteractionHistoryViewModel.ConfirmationState.Idle -> {
                    showSelectItemsSnackbar()
                }
            }
        }

        view.findViewById<AppCompatTextView>(ViewIds.uiInteractionHistoryNewCheck).setOnClickListener {
            findCallback()?.onNewInteractionCheck()
        }

        view.findViewById<AppCompatTextView>(ViewIds.uiInteractionHistoryTerms).setOnClickListener {
            showTermsDialog()
        }

        view.findViewById<AppCompatTextView>(ViewIds.uiInteractionHistoryCancelDelete).setOnClickListener {
            viewModel.toggleMode()
        }

        view.findViewById<AppCompatTextView>(ViewIds.uiInteractionHistoryDelete).setOnClickListener {
            // Only asks the view model to delete; the actual deletion waits for the confirmation
            // flow.
            viewModel.requestDelete(state.selectedInteractionId)
        }

        themer.apply {
            themeButtons(
                view.findViewById<AppCompatTextView>(ViewIds.uiInteractionHistoryDelete),
                view.findViewById<AppCompatTextView>(ViewIds.uiInteractionHistoryNewCheck)
            )
            themeSecondaryButton(view.findViewById<AppCompatTextView>(ViewIds.uiInteractionHistoryCancelDelete))
        }
    }

    internal fun showDeleteConfirmation(it: InteractionHistoryViewModel.ConfirmationState.ConfirmationNeeded) {
        confirmInteractionsDeleteScreen.showRemoveConfirmation(it.toDelete) {
            // Deletion happens only after the user confirms, using the id carried by the
            // confirmation state.
            viewModel.deleteSelected(it.interactionId)
        }
    }
}
