/*
 * Runs the drug interaction-check screen: it gets an InteractionViewModel from the injected
 * factory, observes its legal, consent, check and entry streams, and routes the results into child
 * fragments, dialogs or a details activity. The layout decides the mode: if it contains a left
 * pane the screen is a three-pane tablet view, otherwise a single container with details opened in
 * a separate activity. Child fragments report back through the implemented Callback interfaces,
 * and the tablet-only handlers keep the history selection and the middle and right panes in step.
 * Pane widths are set to a third of the container each once that container has a measured width.
 */
package app.injection.interactioncheck

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.fragment.transition.SlideLeftAnimations
import app.fragment.transition.SlideUpAnimations
import app.fragment.transition.TransformingFragmentReplacer
import app.fragment.transition.TransitionAnimations
import app.interaction.InteractionViewModel
import app.ui.helpers.ConfirmDialogBuilder
import app.ui.helpers.logInfo
import app.ui.helpers.setVisibleOrGone
import app.ui.helpers.showIn
import dialogs.AlertDialogBuilder.create as alertDialogBuilder
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.DuplicateTreatment
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.Interaction
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionEntry
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseActivity
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setLayoutWidth
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.InteractionDetailsActivity
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.InteractionDetailsFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.InteractionHistoryFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.TermsAndConditionsFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.DrugSearchFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.SearchScreen
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import interaction.detail.InteractionEntryModel
import interaction.detail.InteractionEvent
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import android.widget.FrameLayout
import android.widget.LinearLayout

/**
 * Acts as the callback target for the terms, history, drug-search and details child fragments, so
 * their user actions end up either in viewModel calls or in pane changes made here.
 */
class InteractionCheckFragment : BaseFragment(R.layout.check_fragment),
    TermsAndConditionsFragment.Callback,
    InteractionHistoryFragment.Callback,
    DrugSearchFragment.Callback,
    InteractionDetailsFragment.Callback {

    companion object {
        /**
         * Tag given to whatever fragment occupies the right pane, so removeTabletDialogFragment
         * can find and drop it later.
         */
        private const val TABLET_DIALOG_FRAGMENT_TAG = "TABLET_INTERACTION_DIALOG_FRAGMENT_TAG"
    }

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: InteractionViewModel

    /**
     * Evaluated once, on first access, and needs the view to exist because the lookup calls
     * requireView; a layout without the left pane id gives null and so phone mode.
     */
    private val tabletCheck: Boolean by lazy {
        uiInteractionLeftPane != null
    }

    /**
     * Each holds a handle to the last dialog shown of its kind, so showing a new one can first
     * dispose the previous; starting empty makes the first dispose a no-op.
     */
    private var checkDialogDisposable: Disposable = Disposables.empty()
    private var itemsDialogDisposable: Disposable = Disposables.empty()

    /**
     * Animations used when fragments are shown in the panes of this screen
     */
    private val containerLayout: TransitionAnimations
        get() = if (isTabletLayout) {
            SlideLeftAnimations
        } else {
            SlideUpAnimations
        }

    private val isTabletLayout: Boolean
        get() = tabletCheck

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProviders.of(this, modelFactory).get(InteractionViewModel::class.java)
        viewModel.apply {
            val owner = viewLifecycleOwner
            // The state is destructured into an acceptance flag and the legal text; until the
            // notice is accepted the terms fragment is shown, afterwards the consent overlay is
            // hidden.
            legalNoticeState.observe(owner) { (isLegalAccepted, legalText) ->
                if (!isLegalAccepted) {
                    showTermsDialog(legalText)
                } else {
                    uiInteractionConsentOverlay.visibility = View.GONE
                }
            }
            consentState.observe(owner) { consent ->
                uiInteractionConsentOverlay.setVisibleOrGone(consent)
            }
            checkState.observe(owner) { checkState -> handleModelUpdate(checkState) }
            // Long.MIN_VALUE is passed as the selected id when the entry has no database id.
            entryState.observe(owner) { entry ->
                showInteractionDetails(entry)
                onEntryUpdated(entry.dbId ?: Long.MIN_VALUE)
            }
        }

        // Tapping the blocking overlay asks the view model to show the legal notice again, which
        // comes back through legalNoticeState.
        uiInteractionConsentOverlay.setOnClickListener {
            viewModel.showLegalNotice()
        }

        // Observers are registered before these calls, so any state they publish is received by
        // this view.
        viewModel.refreshConsent()
        showInteractionHistory()

        updatePaneWidths()
        setHasOptionsMenu(true)
    }

    override fun getAppNavigation(): AppNavigation {
        return AppNavigation.INTERACTIONS
    }

    override fun onItemsReturned(items: List<Item>) {
        // Names are logged only for diagnostics; items without a drug appear as null in the list.
        items.map { it.drug?.name }.also { itemNames ->
            logInfo(this, "Creating new check for following items: $itemNames")
        }
        viewModel.createInteractionCheck(items)
    }

    override fun onNewInteractionCheck() {
        showDrugSearch()
    }

    override fun onExistingInteractionCheckSelected(model: InteractionEntryModel) {
        viewModel.trackEntry(model.entry)
    }

    override fun onTermsAndConditionsAccepted() {
        viewModel.acceptLegalNotice()
    }

    override fun onSeverity1Details(interaction: Interaction) {
        showTabletDialog(Severity1DetailsDialog.newInstance(interaction, true))
    }

    override fun onSeverity2Details(interaction: Interaction) {
        showTabletDialog(Severity2DetailsDialog.newInstance(interaction, true))
    }

    override fun onDoubleTreatmentDetails(interaction: DuplicateTreatment) {
        showTabletDialog(DoubleTherapyDialog.newInstance(interaction, true))
    }

    /**
     * Only the tablet keeps the history list visible beside the details, so only there is the
     * selection updated; if no history fragment is found under its class-name tag, nothing
     * happens.
     */
    override fun onEntryUpdated(selectedInteractionDbId: Long) {
        if (isTabletLayout) {
            val historyFragment = childFragmentManager
                .findFragmentByTag(InteractionHistoryFragment::class.java.name) as? InteractionHistoryFragment
            historyFragment?.selectEntry(selectedInteractionDbId)
        }
    }

    /**
     * Both removals go into one transaction so the right and middle panes are cleared together;
     * the given entry, if any, is then shown in a fresh details fragment.
     */
    override fun onInteractionCheckDeleted(selectedInteraction: InteractionEntryModel?) {
        if (isTabletLayout) {
            childFragmentManager.beginTransaction()
                .removeTabletDialogFragment()
                .removeDetailsFragment()
                .commit()
            selectedInteraction?.let { showInteractionDetails(it.entry) }
        }
    }

    override fun onInteractionCheckDeletedFromDetails() {
        // Calls the deletion handler without passing an entry.
        onInteractionCheckDeleted()
    }

    /**
     * Returns the transaction whether or not a details fragment exists, so it can be chained in a
     * builder-style call.
     */
    private fun FragmentTransaction.removeDetailsFragment(): FragmentTransaction {
        return (childFragmentManager
            .findFragmentByTag(InteractionDetailsFragment::class.java.name) as? InteractionDetailsFragment)
            ?.let { fragment ->
                remove(fragment)
            } ?: this
    }

    private fun FragmentTransaction.removeTabletDialogFragment(): FragmentTransaction {
        return childFragmentManager.findFragmentByTag(TABLET_DIALOG_FRAGMENT_TAG)?.let { fragment ->
            remove(fragment)
        } ?: this
    }

    /**
     * Splits the container width evenly over the three panes, e.g. 1080 px gives 360 px each,
     * while 1000 px gives 333 px each and the remaining pixel stays unused because of integer
     * division.
     */
    private fun updatePaneWidths() {
        if (isTabletLayout) {
            val threePaneContainer = uiInteractionPaneContainer
            if (threePaneContainer != null) {
                // A view that is laid out with no pending layout may not fire another layout
                // change, so the widths are applied now.
                if (ViewCompat.isLaidOut(threePaneContainer) && !threePaneContainer.isLayoutRequested) {
                    // Will not get called, so do it immediately:
                    val containerWidth = uiInteractionPaneContainer?.width ?: 0
                    val paneWidth = containerWidth / 3
                    uiInteractionLeftPane?.setLayoutWidth(paneWidth)
                    uiInteractionMiddlePane?.setLayoutWidth(paneWidth)
                    uiInteractionRightPane?.setLayoutWidth(paneWidth)
                } else {
                    // Will get called once the view has been laid out
                    threePaneContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // The listener removes itself first, so the widths are set once, on
                            // the first layout after this call.
                            view.removeOnLayoutChangeListener(this)
                            val containerWidth = uiInteractionPaneContainer?.width ?: 0
                            val paneWidth = containerWidth / 3
                            uiInteractionLeftPane?.setLayoutWidth(paneWidth)
                            uiInteractionMiddlePane?.setLayoutWidth(paneWidth)
                            uiInteractionRightPane?.setLayoutWidth(paneWidth)
                        }
                    })
                }
            }
        }
    }

    private fun handleModelUpdate(event: InteractionEvent) {
        // Created first selects the new entry in the history and then shows it; NetworkError
        // offers a retry with the same items; MaxFamsReached only shows a message.
        when (event) {
            is InteractionEvent.Created -> {
                onEntryUpdated(event.interactionEntry.dbId ?: Long.MIN_VALUE)
                showInteractionDetails(event.interactionEntry)
            }
            is InteractionEvent.NetworkError -> {
                showItemsConfirmDialog(event.list)
            }
            is InteractionEvent.MaxFamsReached -> {
                showMessageDialog(event.errorString)
            }
        }
    }

    private fun showItemsConfirmDialog(items: List<Item>?) {
        // Disposing first keeps at most one items confirmation tracked; confirming retries the
        // check (with an empty list if none was given), declining calls viewModel.goBack.
        itemsDialogDisposable.dispose()
        itemsDialogDisposable = ConfirmDialogBuilder(
            requireContext(),
            { viewModel.createInteractionCheck(items ?: emptyList()) },
            { viewModel.goBack() }
        ).show()
    }

    private fun showInteractionDetails(interactionEntry: InteractionEntry) {
        // On phones both the database id and the name must be non-null, or the non-null assertions
        // throw.
        if (!isTabletLayout) {
            InteractionDetailsActivity.start(
                requireContext(),
                interactionEntry.dbId!!,
                interactionEntry.name!!
            )
        } else {
            val manager = childFragmentManager
            val viewId = uiInteractionMiddlePane.id
            val fragment = InteractionDetailsFragment.newInstance(interactionEntry.dbId!!)
            // The transform also removes the right-pane fragment, so details of an older check's
            // interaction do not stay beside the new check.
            TransformingFragmentReplacer(manager, fragment, viewId)
                .withTransform { removeTabletDialogFragment() }
                .show(containerLayout)
        }
    }

    private fun showMessageDialog(msg: String?) {
        // A null message falls back to the maximum-items string resource.
        alertDialogBuilder(requireActivity())
            .setMessage(msg ?: getString(R.string.wwc_max_items_dialog_msg))
            .setPositiveButton(R.string.ok_label, null)
            .show()
            .also { dialog ->
                (activity as? BaseActivity)?.dialogManager()?.addDialog(dialog)
                checkDialogDisposable.dispose()
                // Disposing the previous disposable dismisses the previous message dialog before
                // the new one becomes the tracked dialog.
                checkDialogDisposable = Disposables.fromAction {
                    dialog.dismiss()
                }
            }
    }

    private fun showDrugSearch() {
        // Only show the search if it is not shown already
        val fragment = childFragmentManager.findFragmentByTag(DrugSearchFragment::class.java.name)
        if (fragment !is DrugSearchFragment) {
            DrugSearchFragment.newInstance(SearchScreen.Interaction)
                .show(childFragmentManager, DrugSearchFragment::class.java.name)
        }
    }

    private fun showInteractionHistory() {
        // History takes the left pane on tablets and the single full-screen container on phones.
        val viewId = if (isTabletLayout) {
            uiInteractionLeftPane.id
        } else {
            uiInteractionContainer.id
        }
        TransformingFragmentReplacer(
            childFragmentManager,
            InteractionHistoryFragment(),
            viewId
        ).show(containerLayout)
    }

    private fun showTabletDialog(fragment: Fragment) {
        val manager = childFragmentManager
        // Every severity and double-therapy detail goes to the right pane under the shared tag,
        // replacing whatever detail was there.
        val viewId = uiInteractionRightPane.id
        TransformingFragmentReplacer(
            manager,
            fragment,
            viewId,
            TABLET_DIALOG_FRAGMENT_TAG,
            false
        ).show(containerLayout)
    }

    private fun showTermsDialog(interactionLegalText: String) {
        val fragment = childFragmentManager.findFragmentByTag(TermsAndConditionsFragment::class.java.name)
        // Checking by class-name tag avoids stacking a second terms fragment when legalNoticeState
        // emits again.
        if (fragment !is TermsAndConditionsFragment) {
            TermsAndConditionsFragment.newInstance(false, interactionLegalText)
                .showIn(childFragmentManager)
        }
    }
}

/**
 * Each property does a fresh findViewById on requireView, so it throws before the view exists and
 * yields null when the current layout lacks the id.
 */
private val InteractionCheckFragment.uiInteractionConsentOverlay get() = requireView().findViewById<FrameLayout>(R.id.uiInteractionConsentOverlay)
private val InteractionCheckFragment.uiInteractionContainer get() = requireView().findViewById<FrameLayout>(R.id.uiInteractionContainer)
private val InteractionCheckFragment.uiInteractionPaneContainer get() = requireView().findViewById<LinearLayout>(R.id.uiInteractionPaneContainer)
private val InteractionCheckFragment.uiInteractionLeftPane get() = requireView().findViewById<FrameLayout>(R.id.uiInteractionLeftPane)
private val InteractionCheckFragment.uiInteractionMiddlePane get() = requireView().findViewById<FrameLayout>(R.id.uiInteractionMiddlePane)
private val InteractionCheckFragment.uiInteractionRightPane get() = requireView().findViewById<FrameLayout>(R.id.uiInteractionRightPane)
