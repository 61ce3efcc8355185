/*
 * Hosts the favourites drug list and coordinates it with the detail and search screens, branching
 * on whether hasChildContainer() holds. FavouritesViewModel is created in onViewCreated and emits
 * events that open details, clear the list, start sharing or refresh the menu. List and search
 * callbacks feed items back into it. selectedItemId holds the item whose details are open when a
 * child container exists, and callbacks compare against it to decide whether to reopen details or
 * fall back to the list. The options menu reads the view model, so it relies on onViewCreated
 * having run first.
 */
package app.alsaria

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.torvania.support.AppPreferences
import app.update.UpdateChecker
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.DebugActivity
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.TermsAndConditionsFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.ItemDetailsView
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.alsaria.AlsaRiaFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.alsaria.AlsaRiaMenu
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.root.BaseDrugListFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.root.BaseDrugListHost
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.DrugSearchFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.SearchScreen
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import javax.inject.Inject
import rating.ConsentDialogLauncher

class AlsaRiaListFragment : BaseDrugListHost(),
    BaseDrugListFragment.Callback,
    DrugSearchFragment.Callback,
    AlsaRiaFragment.Callback {
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var appPreferences: AppPreferences
    @Inject lateinit var alsaRiaMenu: AlsaRiaMenu

    /**
     * Assigned in onViewCreated. Reading it earlier would throw, because it is lateinit.
     */
    lateinit var viewModel: FavouritesViewModel

    override fun getNavigation(): AppNavigation = AppNavigation.MY_MEDICINES

    /**
     * Id of the item whose details are open while a child container exists, with -1L meaning none.
     * It is set by the favourite callbacks and showItemDetails, and compared in onItemSelected and
     * onItemsDeleted.
     */
    private var selectedItemId = -1L

    /**
     * Only the first returned item reaches the view model. first() throws NoSuchElementException
     * on an empty list, so at least one item must be returned.
     */
    override fun onItemsReturned(items: List<Item>) {
        viewModel.onFavouriteClicked(items.first())
    }

    override fun createListFragment() = AlsaRiaFragment()

    /**
     * With a child container, the item becomes the selection and is passed to deleteItem after the
     * list is cleared; a null item._id makes !! throw. The consent dialog appears only when a
     * child container exists, the item has a drug and the rating variant equals Accepted.
     */
    override fun onAddedToFavorites(item: Item) {
        if (hasChildContainer()) {
            selectedItemId = item._id!!
            findListFragment()?.clearDrugs()
            findListFragment()?.deleteItem(selectedItemId)
        }
        if (hasChildContainer() && item.drug != null) {
            ratingUseCase.ratingVariant().takeIf { it == UpdateChecker.UpdatePromptChoice.Accepted }?.let {
                ConsentDialogLauncher.show(fragmentManager!!)
            }
        }
    }

    /**
     * Resetting to -1L keeps onItemSelected from skipping a later pick of the same id.
     */
    override fun onRemovedFromFavorites(item: Item) {
        if (hasChildContainer()) {
            selectedItemId = -1L
            findListFragment()?.clearDrugs()
            showItemsList()
        }
    }

    /**
     * Unlike onAddedToFavorites, the list is not cleared here; only deleteItem runs with the
     * existing item's id.
     */
    override fun itemAlreadyInFavorites(item: Item) {
        if (hasChildContainer()) {
            selectedItemId = item._id!!
            findListFragment()?.deleteItem(selectedItemId)
        }
    }

    /**
     * With a child container, picking the item already shown does nothing; for example,
     * selectedItemId 5 and item._id 5 skips, while item._id 7 opens details. Without a child
     * container, the list is refreshed before details open.
     */
    override fun onItemSelected(item: Item) {
        if (hasChildContainer()) {
            if (selectedItemId != item._id) {
                showItemDetails(item)
            }
        } else {
            findListFragment()?.refreshDrugs()
            showItemDetails(item)
        }
    }

    override fun onListAdapterRefreshed() {
        viewModel.checkListIsEmpty()
    }

    /**
     * Falls back to the list only if the deleted items include the current selection.
     */
    override fun onItemsDeleted(items: List<Item>) {
        if (hasChildContainer()) {
            if (items.any { it._id == selectedItemId }) showItemsList()
        }
    }

    /**
     * An item without an id stores -1L and triggers a list refresh instead of holding a selection.
     * Details open in every case.
     */
    private fun showItemDetails(item: Item) {
        if (hasChildContainer()) {
            selectedItemId = item._id ?: -1L
            if (selectedItemId == -1L) findListFragment()?.refreshDrugs()
        }
        openDetails(ItemDetailsView.AlsaRia(item))
    }

    /**
     * The tag lookup keeps a second search dialog from stacking on one already shown. Setting this
     * fragment as target lets the dialog reach it.
     */
    override fun onAddMedicinePressed() {
        if (fragmentManager!!.findFragmentByTag(DrugSearchFragment::class.java.name) == null) {
            DrugSearchFragment.newInstance(SearchScreen.AlsaRia)
                .apply { setTargetFragment(this@AlsaRiaListFragment, 0) }
                .show(fragmentManager!!, DrugSearchFragment::class.java.name)
        }
    }

    companion object {

    }

    /**
     * An unset emptyListEvent counts as empty (true), so the menu is prepared as for an empty list
     * until the first value arrives.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        alsaRiaMenu.onPrepareMenu(menu, viewModel.emptyListEvent.value ?: true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.my_drugs, menu)
    }

    /**
     * Each handled id returns true to consume the click, and unknown ids fall through to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.debug_option -> {
                DebugActivity.start(requireContext())
                true
            }
            R.id.menu_legal_terms -> {
                TermsAndConditionsFragment
                    .newInstance(true, appPreferences.getStringForKey("common.legalnotice"))
                    .show(getChildFragmentManager(), TermsAndConditionsFragment::class.java.name)
                true
            }
            R.id.alsaRiaAdd -> {
                onAddMedicinePressed()
                true
            }
            R.id.share_pdf -> {
                viewModel.shareAsPdf()
                true
            }
            R.id.share_plain_text -> {
                viewModel.shareAsPlainText()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are bound to viewLifecycleOwner, so they stop with the view and are registered
        // again when it is recreated. checkListIsEmpty is called once up front, just as it is on
        // each adapter refresh.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FavouritesViewModel::class.java).apply {
            checkListIsEmpty()

            drugEvent.observe(viewLifecycleOwner) {
                showItemDetails(it)
            }
            dismissEvent.observe(viewLifecycleOwner) {
                findListFragment()?.clearDrugs()
            }
            shareIntentEvent.observe(viewLifecycleOwner) {
                startActivity(Intent.createChooser(it, getResources().getText(R.string.send_to)))
            }
            shareFailedEvent.observe(viewLifecycleOwner) {
                Toast.makeText(context, R.string.failed_share_drugs, Toast.LENGTH_SHORT).show()
            }
            // changing the menu
            emptyListEvent.observe(viewLifecycleOwner) {
                // Invalidating makes the framework call onPrepareOptionsMenu again, which rereads
                // emptyListEvent.
                activity?.invalidateOptionsMenu()
            }
        }
        // Called after viewModel is assigned, so the menu callbacks that read it come later.
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
