/*
 * Shows one stored interaction-check entry, identified by the database id in the arguments, as a
 * recycler list of drug rows, headers, messages and interaction rows, each drawn by its own row
 * factory. The view model is created in onViewCreated and answers through three LiveData streams:
 * interactionState goes to handleModel, warningState goes to showWarningDetails, and
 * currentEntryState opens the name dialog. onResume asks the view model for either the edit-mode
 * list or the normal details, depending on the saved State. When the host activity is
 * InteractionDetailsActivity (dialogMode), the fragment shows dialogs, sets the toolbar title and
 * finishes the activity itself; otherwise it reports to a Callback found through getCallback.
 * Drugs picked in the child DrugSearchFragment come back through onItemsReturned and are added to
 * the entry.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chauthai.swipereveallayout.ViewBinderHelper
import de.wortundbildverlag.mobil.torvania.R
import dialogs.styledAlertDialog as builder
import io.reactivex.disposables.Disposables
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.DuplicateTreatment
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.Interaction
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment
import norlator.mobile.wub.de.apothekeelixier.ui.commons.DrawableClickListener
import norlator.mobile.wub.de.apothekeelixier.ui.customview.RecyclerViewTransitionFix
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.models.InteractionDetailsItem
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.DrugSearchFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.SearchScreen
import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.TypedViewHolderAdapter
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.LoadingLayout
import app.ui.ext.optionalFromArguments as optionalFragmentArgument
import app.ui.ext.putArguments
import app.ui.ext.requiredFromArguments as requiredFragmentArgument
import app.ui.helpers.ConfirmDialogBuilder
import app.ui.helpers.logDebug
import app.ui.helpers.setGone
import app.ui.helpers.setVisible
import app.ui.helpers.setVisibleOrGone
import app.ui.helpers.setVisibleOrInvisible
import interaction.detail.ExpandingFreeTextModel
import interaction.detail.FreeTextModel
import interaction.detail.InteractionDetailsAction
import interaction.detail.InteractionDetailsRow
import interaction.detail.InteractionDrugModel
import interaction.detail.InteractionItem2
import interaction.detail.InteractionWarning
import app.injection.interactioncheck.DoubleTherapyDialog
import app.injection.interactioncheck.EnterNameDialog
import app.injection.interactioncheck.Severity1DetailsDialog
import app.injection.interactioncheck.Severity2DetailsDialog
import app.interaction.InteractionCheckViewModel
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.android.parcel.Parcelize
import app.recyclerview.adapter.IdGeneratorFunction
import app.recyclerview.adapter.TypedViewHolder
import app.title.DrugSubtitleExtractor

class InteractionDetailsFragment : BaseFragment(R.layout.interactions_details_fragment), DrugSearchFragment.Callback {

    /**
     * Host contract used only outside dialog mode (and for warnings), found through getCallback;
     * onEntryUpdated receives Long.MIN_VALUE when the entry was reset or a name update carries no
     * dbId.
     */
    interface Callback {
        fun onInteractionCheckDeletedFromDetails()
        fun onSeverity1Details(interaction: Interaction)
        fun onSeverity2Details(interaction: Interaction)
        fun onDoubleTreatmentDetails(interaction: DuplicateTreatment)
        fun onEntryUpdated(selectedInteractionDbId: Long)
    }

    @Inject
    lateinit var itemAnimator: SimpleItemAnimator
    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var subtitleExtractor: DrugSubtitleExtractor

    /**
     * Assigned in onViewCreated; as a lateinit property, any use before that, for example from a
     * menu or result callback, throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: InteractionCheckViewModel

    @Parcelize
    data class State(val isEditMode: Boolean = false, val markedForDeletion: Set<Item> = emptySet()): Parcelable {
        fun reset(): State {
            return copy(isEditMode = false, markedForDeletion = emptySet())
        }
    }

    /**
     * Replaced as a whole through copy; onViewCreated overwrites it with the saved instance or a
     * fresh State.
     */
    var state = State()

    /**
     * Built once per fragment instance, so the same adapter is reattached when the view is
     * recreated; each factory binds one row model class to a layout, and the four header row types
     * share li_header_title2 but get binders typed to their own class.
     */
    private val adapter = TypedViewHolderAdapter.Builder<Any>().apply {
        val swipeRevealLayout = ViewBinderHelper()
        // Drug rows share this helper, so opening one swipe layout closes any other that is open.
        swipeRevealLayout.setOpenOnlyOne(true)
        add(
            DrugItemFactory(
                R.layout.li_interaction_drug2,
                InteractionDrugModel::class.java,
                swipeRevealLayout,
                this@InteractionDetailsFragment)
        )
        add(
            InteractionActionItemFactory(
                R.layout.li_header_title2,
                createItemBinder<InteractionDetailsRow.SectionItem>(),
                InteractionDetailsRow.SectionItem::class.java
            )
        )
        add(
            InteractionTypeItemFactory(
                R.layout.li_header_title2,
                createItemBinder<InteractionDetailsRow.MedicinesItem>(),
                InteractionDetailsRow.MedicinesItem::class.java
            )
        )
        add(
            InteractionSectionItemFactory(
                R.layout.li_header_title2,
                createItemBinder<InteractionDetailsRow.NameItem>(),
                InteractionDetailsRow.NameItem::class.java
            )
        )
        add(
            InteractionHeaderItemFactory(
                R.layout.li_header_title2,
                createItemBinder<InteractionDetailsRow.ResultsFoundItem>(),
                InteractionDetailsRow.ResultsFoundItem::class.java
            )
        )
        add(SectionHeaderItemFactory(R.layout.li_message2, FreeTextModel::class.java, this@InteractionDetailsFragment))
        add(InfoItemFactory(R.layout.li_message_expanding, ExpandingFreeTextModel::class.java))
        add(ActionItemFactory(R.layout.li_interaction2, InteractionItem2::class.java, this@InteractionDetailsFragment))
        // Row ids come from hashCode, so items that are equal get the same id and an item whose
        // content changes gets a new one.
        setIdGenerator(IdGeneratorFunction<Any> { item, _ -> item.hashCode().toLong() })
    }.build()

    private val interactionInitialNameArg: String? by optionalFragmentArgument(INTERACTION_NAME_KEY)
    /**
     * Supplied by newInstance; every view-model request in this file is keyed by this id.
     */
    internal val interactionEntryDatabaseId: Long by requiredFragmentArgument(INTERACTION_ENTRY_KEY)

    /**
     * Evaluated on first access and then cached, so the activity must already be attached when it
     * is first read.
     */
    internal val dialogMode by lazy {
        activity is InteractionDetailsActivity
    }

    /**
     * Both start as empty disposables so the dispose() before the first assignment does nothing;
     * each later holds the dismissal of the dialog currently shown.
     */
    private var dialogDisposable: Disposable = Disposables.empty()
    private var confirmDisposable: Disposable = Disposables.empty()

    /**
     * Returns the binder for header rows; the unchecked cast means it must be paired only with the
     * factory registered for the same T class. Text comes from item.text as HTML when present;
     * otherwise, if initialTitle is not -1, that resource shows for 2000 ms before sectionTitle
     * replaces it, and if it is -1 sectionTitle shows at once.
     */
    private fun <T> createItemBinder(): (TypedViewHolder<*>, Any) -> Unit where T: InteractionDetailsRow {
        return { viewHolder, data ->
            val item = data as T
            val view = viewHolder.itemView

            val title = item.text

            view.findViewById<TextView>(R.id.uiItemText).apply {
                if(title != null) {
                    text = (Html.fromHtml(title))
                } else {
                    if (item.initialTitle != -1) {
                        setText(item.initialTitle)
                        // The runnable looks the TextView up again from the item view when it
                        // runs, two seconds after binding.
                        postDelayed({
                            view.findViewById<TextView>(R.id.uiItemText).setText(item.sectionTitle)
                        }, 2000)
                    } else {
                        setText(item.sectionTitle)
                    }
                }
            }

            // Only NameItem and MedicinesItem rows get an end drawable and a touch listener that
            // reacts to it; other rows clear the drawables because recycled views may still carry
            // them from an earlier binding.
            when(item) {
                is InteractionDetailsRow.NameItem -> {
                    view.findViewById<TextView>(R.id.uiItemText).setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(activity as Context, item.drawableEnd),
                        null
                    )
                    view.findViewById<TextView>(R.id.uiItemText).setOnTouchListener(createDetailsTouchListener(item))
                }
                is InteractionDetailsRow.MedicinesItem -> {
                    view.findViewById<TextView>(R.id.uiItemText).setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(activity as Context, item.drawableEnd),
                        null
                    )
                    view.findViewById<TextView>(R.id.uiItemText).setOnTouchListener(createDetailsTouchListener(item))
                }
                else -> {
                    view.findViewById<TextView>(R.id.uiItemText).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }

            view.findViewById<TextView>(R.id.uiItemText).setTypeface(null, if(item.isBold) Typeface.BOLD else Typeface.NORMAL)

            view.findViewById<View>(R.id.uiDivider).setVisibleOrInvisible(!item.isDividerShown)
        }
    }

    /**
     * submitList runs the block with the applied list; the view scrolls to the first
     * InteractionDetailsRow, e.g. index 2 for [drug, drug, SectionItem, …], and does not scroll
     * when indexOfFirst returns -1.
     */
    private fun showItems(items: List<InteractionDetailsItem>) {
        adapter.submitList(items) { data ->
            // Scroll to the first row item once the new list is applied
            val index = data.indexOfFirst { it is InteractionDetailsRow }
            if (index >= 0) {
                requireView().findViewById<RecyclerViewTransitionFix>(R.id.uiRecyclerView).scrollToPosition(index)
            }
        }
    }

    /**
     * Swaps the edit and delete buttons against the add button and stores the flag in state, so
     * onResume and a saved instance know whether to restore edit mode; when editing ends, the add
     * button comes back only outside dialog mode.
     */
    private fun setEditEnabled(enabled: Boolean) {
        val editButton = requireView().findViewById<View>(R.id.uiEditButton)
        val deleteButton = requireView().findViewById<View>(R.id.uiDeleteButton)
        val addButton = requireView().findViewById<View>(R.id.uiAddButton)

        if (enabled) {
            editButton.setVisible()
            deleteButton.setVisible()
            addButton.setGone()
        } else {
            editButton.setGone()
            deleteButton.setGone()
            addButton.setVisibleOrGone(!dialogMode)
        }
        state = state.copy(isEditMode = enabled)
    }

    /**
     * This fragment implements DrugSearchFragment.Callback; onItemsReturned below handles the
     * drugs chosen in this search.
     */
    internal fun openDrugSearch() {
        DrugSearchFragment
            .newInstance(SearchScreen.Interaction)
            .show(childFragmentManager, DrugSearchFragment::class.java.name)
    }

    /**
     * Checks the parent fragment, then the target fragment, then the activity, and takes the first
     * that implements Callback; when none does, the result is null and every callback call is
     * skipped.
     */
    private fun getCallback() = (parentFragment as? Callback) ?: (targetFragment as? Callback) ?: (activity as? Callback)

    /**
     * Confirming retries the add with the same items; denying leaves the screen by finishing the
     * activity in dialog mode or navigating back otherwise. The previous confirm dialog is
     * disposed first, so only one is open.
     */
    private fun showPendingItemsDialog(items: List<Item>) {
        confirmDisposable.dispose()
        confirmDisposable = ConfirmDialogBuilder(requireContext(),
            confirm = { onItemsReturned(items) },
            deny = {
                if (dialogMode) {
                    activity?.finish()
                } else {
                    viewModel.navigateBack()
                }
            }).show()
    }

    /**
     * Same leave-or-retry pattern as above, but confirming reloads the details for this entry.
     */
    private fun showErrorDialog() {
        confirmDisposable.dispose()
        confirmDisposable = ConfirmDialogBuilder(requireContext(),
            confirm = { viewModel.loadInteractionDetails(interactionEntryDatabaseId) },
            deny = {
                if (dialogMode) {
                    activity?.finish()
                } else {
                    viewModel.navigateBack()
                }
            }).show()
    }

    /**
     * A null message falls back to the default string resource; dismissal is kept in
     * dialogDisposable, so a newer message or onDestroyView closes it.
     */
    private fun showMessageDialog(msg: String?) {
        val dialog = requireActivity().builder()
            .setMessage(msg ?: getString(R.string.wwc_max_items_dialog_msg))
            .setPositiveButton(R.string.ok_label, null)
            .show()
        themer().applyToDialog(dialog)
        dialogDisposable.dispose()
        dialogDisposable = Disposables.fromAction {
            dialog.dismiss()
        }
    }

    internal fun showWarningDetails(warningModel: InteractionWarning) {
        val callbackTag = "INTERACTION DETAILS DIALOG"
        // Showing is skipped when a fragment with the tag already exists, so repeated warning
        // emissions do not stack dialogs; the when assigns a val and so must cover every
        // InteractionWarning case.
        if (dialogMode && fragmentManager?.findFragmentByTag(callbackTag) == null) {
            val dialog: DialogFragment
            when (warningModel) {
                is InteractionWarning.Severity1 -> dialog = Severity1DetailsDialog.newInstance(warningModel.interaction)
                is InteractionWarning.Severity2 -> dialog = Severity2DetailsDialog.newInstance(warningModel.interaction)
                is InteractionWarning.DuplicateTherapy -> dialog = DoubleTherapyDialog.newInstance(warningModel.duplicateTreatment)
            }
            dialog.show(fragmentManager!!, callbackTag)
        } else {
            when (warningModel) {
                is InteractionWarning.Severity1 -> getCallback()?.onSeverity1Details(warningModel.interaction)
                is InteractionWarning.Severity2 -> getCallback()?.onSeverity2Details(warningModel.interaction)
                is InteractionWarning.DuplicateTherapy -> getCallback()?.onDoubleTreatmentDetails(warningModel.duplicateTreatment)
            }
        }
    }

    /**
     * Request code 9211 matches the branch in onActivityResult that reads the entered name; the
     * tag lookup keeps a second name dialog from opening.
     */
    internal fun showNameDialog(currentName: String?) {
        val callbackTag = EnterNameDialog::class.java.name
        if (fragmentManager!!.findFragmentByTag(callbackTag) == null) {
            val dialog = EnterNameDialog.newInstance(currentName)
            dialog.setTargetFragment(this, 9211)
            dialog.show(fragmentManager!!, callbackTag)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val consumed: Boolean = when(item.itemId) {
            R.id.uiChangeName -> {
                // Only asks the view model; the dialog itself is opened by the currentEntryState
                // observer set in onViewCreated.
                viewModel.showNameDialog(interactionEntryDatabaseId)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

        return consumed
    }

    /**
     * Every action, including the ones that only open a dialog, ends by hiding the loading overlay
     * that onViewCreated and onItemsReturned show.
     */
    internal fun handleModel(model: InteractionDetailsAction) {
        when(model) {
            is InteractionDetailsAction.EditMode -> {
                showItems(model.modelList)
                setEditEnabled(true)
            }
            is InteractionDetailsAction.Cancel -> showErrorDialog()
            is InteractionDetailsAction.AddRemoveError -> showPendingItemsDialog(model.list)
            is InteractionDetailsAction.ErrorMessage -> showMessageDialog(model.errorString)
            is InteractionDetailsAction.Updated -> {
                showItems(model.modelList)
                setEditEnabled(false)
            }
            is InteractionDetailsAction.Reset -> {
                // In dialog mode the activity is simply finished; otherwise the host is told about
                // the deletion and given Long.MIN_VALUE as the entry id.
                if (dialogMode) {
                    activity?.finish()
                } else {
                    getCallback()?.onInteractionCheckDeletedFromDetails()
                    getCallback()?.onEntryUpdated(Long.MIN_VALUE)
                }
            }
            is InteractionDetailsAction.NameUpdate -> {
                if (dialogMode) {
                    activity?.findViewById<Toolbar>(R.id.toolbar)?.title = model.entry.name
                } else {
                    // A missing dbId is passed on as Long.MIN_VALUE.
                    getCallback()?.onEntryUpdated(model.entry.dbId ?: Long.MIN_VALUE)
                }
            }
        }
        requireView().findViewById<LoadingLayout>(R.id.uiLoadingLayout).setLoadingVisible(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(STATE_KEY, state)
        super.onSaveInstanceState(outState)
    }

    /**
     * Runs on every resume, so returning to the screen always requests fresh data; in edit mode
     * the saved marked set is passed back to the view model.
     */
    override fun onResume() {
        super.onResume()

        if(state.isEditMode) {
            viewModel.editMode(interactionEntryDatabaseId, state.markedForDeletion)
        } else {
            viewModel.loadInteractionDetails(interactionEntryDatabaseId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The change-name menu is offered only when hosted in InteractionDetailsActivity.
        setHasOptionsMenu(dialogMode)

        logDebug("Starting InteractionDetailsFragment2 with db id $interactionEntryDatabaseId")


        // Must precede the observers and clicks below, which all read or replace state.
        state = savedInstanceState?.getParcelable(STATE_KEY) ?: State()

        val editButton = requireView().findViewById<AppCompatTextView>(R.id.uiEditButton)
        val deleteButton = requireView().findViewById<AppCompatTextView>(R.id.uiDeleteButton)
        val addButton = requireView().findViewById<AppCompatTextView>(R.id.uiAddButton)

        addButton.setVisibleOrGone(!dialogMode)

        requireView().findViewById<RecyclerViewTransitionFix>(R.id.uiRecyclerView).apply {
            adapter = this@InteractionDetailsFragment.adapter
            itemAnimator = this@InteractionDetailsFragment.itemAnimator
        }

        // Scoped to this fragment; observers are bound to viewLifecycleOwner, so they stop at
        // onDestroyView and are not duplicated when the view is recreated.
        ViewModelProviders.of(this, modelFactory).get(InteractionCheckViewModel::class.java).apply {
            interactionState.observe(viewLifecycleOwner, Observer { handleModel(it) })
            warningState.observe(viewLifecycleOwner, Observer { showWarningDetails(it) })
            currentEntryState.observe(viewLifecycleOwner, Observer { showNameDialog(it.name) })
        }.also { viewModel = it }

        // Stays visible until the first handleModel call hides it.
        requireView().findViewById<LoadingLayout>(R.id.uiLoadingLayout).setLoadingVisible(true)

        themer().applyTo(addButton, editButton, deleteButton)

        addButton.setOnClickListener { openDrugSearch() }
        // Reloads the details with a second argument of false and clears state, which leaves edit
        // mode and drops any marks.
        editButton.setOnClickListener {
            viewModel.loadInteractionDetails(interactionEntryDatabaseId, false)
            state = state.reset()
        }
        deleteButton.setOnClickListener {
            // Copies the marked set into a list before reset() empties state.
            val items = ArrayList(state.markedForDeletion)
            viewModel.deleteDrugsEditMode(interactionEntryDatabaseId, items)
            state = state.reset()
        }

        // Sets the toolbar title from the argument before the entry's stored name is loaded.
        if (interactionInitialNameArg != null)
            activity?.findViewById<Toolbar>(R.id.toolbar)?.title = (interactionInitialNameArg)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            9211 -> {
                // Missing data or a blank name is ignored, so the entry keeps its current name.
                val newName = data?.getStringExtra("ENTERED_NAME_EXTRA")
                if (!newName.isNullOrBlank()) {
                    viewModel.nameChanged(interactionEntryDatabaseId, newName)
                }
            }
        }
    }

    override fun onItemsReturned(items: List<Item>) {
        // The overlay stays until the view model answers through handleModel.
        requireView().findViewById<LoadingLayout>(R.id.uiLoadingLayout).setLoadingVisible(true)
        logDebug("New items added  $items")
        viewModel.addDrugsToInteraction(interactionEntryDatabaseId, items)
    }

    internal fun createDetailsTouchListener(model: InteractionDetailsRow): DrawableClickListener {
        // Wraps a row-specific InteractionActionCallback, so a tap on the drawable reaches this
        // fragment with the row model that was bound.
        return DrawableClickListener(InteractionActionCallback(model, this))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.interaction_details, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroyView() {
        // Closes any open message dialog along with the view.
        dialogDisposable.dispose()
        super.onDestroyView()
    }

    companion object {
        private const val INTERACTION_ENTRY_KEY = "INTERACTION_ENTRY"
        private const val INTERACTION_NAME_KEY = "INTERACTION_NAME"
        private const val STATE_KEY = "INTERACTION DETAILS STATE"

        fun newInstance(interactionEntryDbId: Long,
            initialName: String? = null): InteractionDetailsFragment {
            // Both values go into the arguments, so they survive recreation; the name may be null,
            // leaving the toolbar title unchanged.
            return InteractionDetailsFragment().putArguments(
                INTERACTION_ENTRY_KEY to interactionEntryDbId,
                INTERACTION_NAME_KEY to initialName
            )
        }
    }
}
