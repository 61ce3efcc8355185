/*
 * Shows a list of drug items to pick from, driven entirely by the SearchScreen passed through the
 * arguments. createViewModel builds an AlsaRiaViewModel from flags derived from that screen. List
 * updates arrive through showDrugs, which swaps the empty or filled layout, and through
 * onListChanged, which in single-select mode returns the items at once. In multi-select mode the
 * bottom button sends the view model's selectedItems instead. Results go to the first Callback
 * found, and the fragment closes only when it is cancelable.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.alsaria

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.transition.TransitionManager
import app.ui.ext.optionalFromArguments as optionalFragmentArgument
import app.ui.ext.putArguments
import com.balysv.materialmenu.MaterialMenuDrawable
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.DrugListItem
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.FreeTextOption
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.DrugListLayouts
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.EmptyStateConstraints
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.root.BaseDrugListFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.root.DrugListViewModel
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.SearchScreen
import norlator.mobile.wub.de.apothekeelixier.ui.emptyviews.WubEmptyView
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import javax.inject.Inject

class DrugSelectFragment : BaseDrugListFragment(swipeToDelete = false, showReminderIcon = false) {

    interface Callback {
        fun onItemsSelected(list: List<Item>)
    }

    companion object {
        fun newInstance(searchScreen: SearchScreen): DrugSelectFragment = putArguments(DrugSelectFragment(), ARG_SCREEN to searchScreen)
    }

    /**
     * Every derived flag getter below reads this value, so the fragment needs arguments set by
     * newInstance before createViewModel or onViewCreated run.
     */
    private var searchScreen: SearchScreen by optionalFragmentArgument(this, ARG_SCREEN)

    /**
     * Assigned only inside createViewModel, so showDrugList and notifySelectedItems must not run
     * before that.
     */
    private lateinit var viewModel: AlsaRiaViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Picks constraints from emptiness and the view model's delete mode. The select button is
     * shown only when the screen enables it and the list has items. beginDelayedTransition is
     * called before applyTo so that the swap is animated.
     */
    private fun showDrugList(empty: Boolean) {
        requireActivity().let { activity ->
            EmptyStateConstraints.EmptyStateParams.factory.create(empty, viewModel.currentMode().isDelete()).let { emptyStateParams ->
                EmptyStateConstraints(activity, emptyStateParams, DrugListLayouts.Params(hasSelectButton && !empty, isCancelable))
            }.also { constraints ->
                requireView().findViewById<ConstraintLayout>(ViewIds.contentLayout).let { parentLayout ->
                    TransitionManager.beginDelayedTransition(parentLayout)
                    constraints.applyTo(parentLayout)
                }
            }
        }
    }

    override fun showDrugs(list: List<DrugListItem>) {
        super.showDrugs(list)
        // The base class renders the items first, then the layout is adjusted for an empty or
        // filled list.
        showDrugList(list.isEmpty())
    }

    /**
     * Initialization uses viewLifecycleOwner, so this must run once the view exists; it also keeps
     * the typed reference and hands over the screen.
     */
    override fun createViewModel(): DrugListViewModel = ViewModelProviders.of(this, viewModelFactory).get(AlsaRiaViewModel::class.java).also {
        with(it) {
            initialize(viewLifecycleOwner, isMultiSelect, isSearchable, hasFreeText)
            viewModel = this
            setSearchScreen(searchScreen)
        }
    }

    override fun onListChanged(list: List<DrugListItem>) {
        super.onListChanged(list)
        // With a one-item update, the callback receives that single item and the fragment closes;
        // empty updates are ignored so the list can keep waiting.
        if (isSingleSelect && list.isNotEmpty()) {
            findCallback()?.onItemsSelected(list.map { it.item })
            dismissIfAllowed()
        }
    }

    private val isSingleSelect get() = searchScreen.listReturnItemsImmediately

    private val isMultiSelect get() = searchScreen.listMultiSelect

    private val hasSelectButton get() = searchScreen.listBottomButtonVisible

    private val isSearchable get() = searchScreen.photoOptionEnabled

    private val titleResId get() = searchScreen.listBottomButtonText

    /**
     * Free text counts as enabled for any option other than Disabled.
     */
    private val hasFreeText get() = searchScreen.freeTextOption != FreeTextOption.Disabled

    private fun createNavigationIcon() =
        MaterialMenuDrawable(activity, ContextCompat.getColor(requireContext(), R.color.widget_primary), MaterialMenuDrawable.Stroke.THIN).apply {
            iconState = MaterialMenuDrawable.IconState.ARROW
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppCompatTextView>(ViewIds.bottomButton).apply {
            // The label is a string resource id supplied by the screen.
            setText(titleResId)
            setOnClickListener { notifySelectedItems() }
        }

        with(requireView()) {

            setupToolbar()

            findViewById<WubEmptyView>(ViewIds.emptyView).textId = R.string.empty_drug_select_list_text
            themer.themeButton(findViewById<AppCompatTextView>(ViewIds.bottomButton))
            themer.themeToolbar(findViewById<Toolbar>(ViewIds.toolbar))
        }
    }

    private fun setupToolbar() {
        requireView().findViewById<Toolbar>(ViewIds.toolbar).apply {
            navigationIcon = createNavigationIcon()
            setNavigationOnClickListener { dismissIfAllowed() }
            // Hidden when not cancelable, because its only action, dismissIfAllowed, would then do
            // nothing.
            setVisibleOrGone(isCancelable)
        }
    }

    private fun notifySelectedItems() {
        // Single-select results were already sent by onListChanged, so here the button only
        // closes. A null or empty selection sends nothing but still closes.
        if (!isSingleSelect) {
            viewModel.selectedItems.value.let { items ->
                when {
                    items.isNullOrEmpty() -> Unit
                    else                  -> findCallback()?.onItemsSelected(items.map { it.item })
                }
            }
        }
        dismissIfAllowed()
    }

    private fun dismissIfAllowed() {
        // When not cancelable, callbacks still fire but the fragment stays open.
        if (isCancelable) dismiss()
    }

    /**
     * Tried in order: target fragment, then parent fragment, then activity. When none implements
     * Callback this returns null and the result is dropped.
     */
    private fun findCallback() = (targetFragment as? Callback)
        ?: (parentFragment as? Callback)
        ?: (activity as? Callback)
}

/**
 * Shared by newInstance and the argument delegate, so both read and write the same bundle entry.
 */
private const val ARG_SCREEN = "DrugSelectFragment::searchScreen"
