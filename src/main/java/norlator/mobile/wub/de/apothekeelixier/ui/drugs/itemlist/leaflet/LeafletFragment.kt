/*
 * Hosts the leaflet screen, with a list of recently viewed leaflets from RecentLeafletsFragment
 * and a details view opened through openDetails. Tapping search asks LeafletRootViewModel to check
 * the leaflet terms. When the terms are not accepted, the legal notice is shown, and the terms are
 * checked again from its callback. Leaflets picked in the search dialog or delivered by
 * barcodeItems open in details and are saved as viewed. selectedItemId remembers the open leaflet,
 * so a repeated tap is ignored and deleting it returns to the list. viewModel is only set in
 * onViewCreated, so menu and callback handlers need the view to exist first.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.leaflet

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.TermsAndConditionsFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.ItemDetailsView
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.root.BaseDrugListHost
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.DrugSearchFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.SearchScreen
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import javax.inject.Inject

class LeafletFragment : BaseDrugListHost(R.layout.leaflet_fragment, false),
    DrugSearchFragment.Callback,
    RecentLeafletsFragment.Callback,
    TermsAndConditionsFragment.Callback
{

    @Inject lateinit var leafletTermsAndConditionsScreen: LegalNoticeLauncher
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: LeafletRootViewModel
    // -1L means no leaflet is selected. It is reset to this value when the selected leaflet is
    // deleted.
    private  var selectedItemId : Long = -1L

    override fun createListFragment() = RecentLeafletsFragment()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.leaflet, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The search entry shows only when deviceType.isPhone is true. On other device types it
        // stays hidden.
        menu.findItem(R.id.leafletSearch)?.setVisible(deviceType.isPhone)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // Returning true marks the click as handled, so super is not called for this item.
        R.id.leafletSearch -> run { onSearchMenuClicked(); true }
        else -> super.onOptionsItemSelected(item)
    }

    // showSearchDialog is passed as the first callback. The second callback starts the legal
    // notice flow with an empty onAccepted, so nothing extra runs after a later successful check.
    private fun onSearchMenuClicked() = viewModel.checkTermsAndConditions(this::showSearchDialog, { checkTermsAndConditions {} })

    // Shows the legal notice and checks the terms again once it was accepted
    private fun checkTermsAndConditions(onAccepted: () -> Unit) = leafletTermsAndConditionsScreen.showLegalNotice(
        this,
        {
            // Checks the terms again with the same search callback, so an accepted result opens
            // the search dialog.
            viewModel.checkTermsAndConditions(
                this::showSearchDialog,
                { onAccepted() }
            )

        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // The view model is scoped to this fragment and added as a lifecycle observer. Its
        // LiveData are observed with viewLifecycleOwner, so the observers are dropped when the
        // view is destroyed.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LeafletRootViewModel::class.java).also {
            lifecycle.addObserver(it)
            it.viewedItems.observe(viewLifecycleOwner) { selectItem(it) }
            // A single barcode item is wrapped in a one-element list so it goes through the same
            // open-and-save path as search results.
            it.barcodeItems.observe(viewLifecycleOwner) { onItemsReturned(listOf(it)) }
        }
    }

    // This only acts when hasChildContainer() is true. The !! throws if the item has no _id.
    private fun selectItem(item: Item){
        if(hasChildContainer()) {
            selectedItemId = item._id!!
            findListFragment()?.clearDrugs()
            findListFragment()?.deleteItem(selectedItemId)
        }
    }

    override fun onItemsReturned(items: List<Item>) {
        // Only the first item is used. An empty list makes first() throw NoSuchElementException.
        items.first().let {
            openDetails(ItemDetailsView.Leaflet(it))
            viewModel.saveAsViewed(it)
        }
    }

    override fun onLeafletItemSelected(item: Item) {
        // With a child container, tapping the leaflet that is already selected does nothing.
        // Without one, the list is refreshed before the details open.
        if(!(hasChildContainer() && selectedItemId == item._id)) {
            if (!hasChildContainer()){
                findListFragment()?.refreshDrugs()
            }
            selectedItemId = item._id!!
            openDetails(ItemDetailsView.Leaflet(item))
        }
    }

    override fun onLeafletItemsDeleted(items: List<Item>) {
        // Only deleting the currently selected leaflet clears the selection and shows the list
        // again.
        if(hasChildContainer() && items.any{ it._id == selectedItemId }){
            selectedItemId = -1L
            showItemsList()
        }
    }

    private fun showSearchDialog() {
        // This fragment is set as the dialog's target before it is shown. fragmentManager!! throws
        // if the fragment is not attached.
        DrugSearchFragment.newInstance(SearchScreen.Leaflet)
            .also { it.setTargetFragment(this, 0) }
            .also { it.show(fragmentManager!!, DrugSearchFragment::class.java.name) }
    }

    // Hands the acceptance to the view model, which stores it.
    override fun onTermsAndConditionsAccepted() {
        viewModel.acceptTermsAndConditions()
    }

    override fun getNavigation() = AppNavigation.LEAFLET

    companion object
}
