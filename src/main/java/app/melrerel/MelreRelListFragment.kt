/*
 * Shows pharmacy search results from a view model scoped to the host activity as a list with a
 * fixed header row first, and opens a pharmacy when a row is tapped. onViewCreated attaches the
 * adapter and scroll listener, then gets the view model and binds three LiveData observers to the
 * view's lifecycle. Result lists reach the typed adapter through applyResults, and the adapter's
 * factories pick a view holder by each item's class. When scrolling stops, and on the first
 * non-empty delivery, the visible position range goes back to the view model. Row clicks go to the
 * injected navigation.
 */
package app.melrerel

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pharmacy.weekday.PharmacyFormatter
import app.pharmacy.map.FoundOnlinePharmacyClusterItem
import app.pharmacy.map.LocalStoragePharmacyClusterItem
import app.pharmacy.map.PharmacyClusterItem
import app.pharmacy.map.DalreZoClusterItem
import app.pharmacy.map.PharmacySearchState
import app.recyclerview.adapter.IdGeneratorFunction
import app.recyclerview.adapter.TypedViewHolder
import app.recyclerview.adapter.ViewHolderFactory
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.ui.helpers.setDisplayedChildIfChanged
import com.squareup.picasso.Picasso
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacySearch
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment
import norlator.mobile.wub.de.apothekeelixier.ui.melrerel.MelreRelScreenNavigation
import norlator.mobile.wub.de.apothekeelixier.ui.melrerel.MelreRelViewModel
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.TypedViewHolderAdapter
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.LoadingLayout
import javax.inject.Inject

class MelreRelListFragment : BaseFragment(R.layout.fragment_change_pharmacy_list) {

    @Inject lateinit var melreRelScreenNavigation: MelreRelScreenNavigation

    @Inject lateinit var pharmacySearchFormatter: PharmacyFormatter

    private lateinit var melreRelViewModel: MelreRelViewModel

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Reports the range only when scrolling settles to idle, so the view model gets one call per
     * scroll gesture rather than one per frame.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> updateVisibleRange((requireView().findViewById<RecyclerView>(ViewIds.uiMelreRelListRecycler).layoutManager as LinearLayoutManager))
            }
        }
    }

    /**
     * Applied with the view model as receiver in onViewCreated, so each observer is tied to
     * viewLifecycleOwner and is removed when the view is destroyed, not the fragment.
     */
    private val viewModelBinder: MelreRelViewModel.() -> Unit = {
        pharmacies.observe(viewLifecycleOwner, Observer(ResultsConsumer()))
        detailsEvents.observe(viewLifecycleOwner, ResultsObserver())
        loading.observe(viewLifecycleOwner, Observer(LoadingConsumer()))
    }

    /**
     * Built once per fragment instance, with each factory registered for exactly one item class.
     * The header and loading factories are static nested classes, while the search and DalreZo
     * factories are inner classes because their holders use the injected formatter and navigation.
     * Both result types share one row layout.
     */
    private val adapter = TypedViewHolderAdapter.Builder<Any>()
        .withIdGenerator(IdGeneratorFunction(SnippetHashFunction))
        .addFactory(PharmacySearchHeaderDelegate(R.layout.li_pharmacy_search_header, PharmacySearchHeader::class.java))
        .addFactory(PharmacyLoadingDelegate(R.layout.li_pharmacy_search_loading, LocalStoragePharmacyClusterItem::class.java))
        .addFactory(PharmacySearchDelegate(R.layout.li_pharmacy_search, FoundOnlinePharmacyClusterItem::class.java))
        .addFactory(DalreZoDelegate(R.layout.li_pharmacy_search, DalreZoClusterItem::class.java))
        .build()

    override val navigationItem: AppNavigation
        get() = AppNavigation.SETTINGS_RESELECT_APO

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireView().findViewById<RecyclerView>(ViewIds.uiMelreRelListRecycler)).adapter = adapter
        (requireView().findViewById<RecyclerView>(ViewIds.uiMelreRelListRecycler)).addOnScrollListener(scrollListener)
        // Runs after the adapter and scroll listener are attached, so results delivered to the
        // observers find the list ready. Scoping to requireActivity shares this view model
        // instance with other fragments of the same activity.
        melreRelViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(MelreRelViewModel::class.java).apply(viewModelBinder)
    }

    /**
     * Positions are adapter positions, which include the header at index 0, so the first result
     * appears at position 1. If nothing is laid out, both finders return RecyclerView.NO_POSITION.
     */
    private fun updateVisibleRange(layoutManager: LinearLayoutManager) {
        layoutManager.run { melreRelViewModel.onListDisplayChange(findFirstVisibleItemPosition(), findLastVisibleItemPosition()) }
    }

    private fun showContent() {
        // Child 0 is shown when a delivery is empty and on a nearby-search error.
        requireView().findViewById<ViewAnimator>(ViewIds.uiMelreRelListAnimator).setDisplayedChildIfChanged(0)
    }

    private fun showLoading() {
        // Child 1 is shown whenever a non-empty result list is applied.
        requireView().findViewById<ViewAnimator>(ViewIds.uiMelreRelListAnimator).setDisplayedChildIfChanged(1)
    }

    private fun applyResults(results: List<PharmacyClusterItem>) {
        showLoading()

        // Read before updateItems so it reflects the list as it was before this delivery. Null
        // counts as empty, so the range is reported after the first update and after any update
        // that follows an empty adapter.
        val wereResultsEmpty = adapter.currentItems().isNullOrEmpty()

        val layoutManager = requireView().findViewById<RecyclerView>(ViewIds.uiMelreRelListRecycler).layoutManager as LinearLayoutManager

        // The header is always prepended. For example, three results give four adapter items, with
        // results at positions 1 to 3.
        adapter.updateItems(listOf(PharmacySearchHeader.default) + results)

        // Report the visible range once when the first results arrive, since no scroll event does it
        (requireView().findViewById<RecyclerView>(ViewIds.uiMelreRelListRecycler).layoutManager as? LinearLayoutManager)
            ?.takeIf { wereResultsEmpty }
            ?.run { updateVisibleRange(layoutManager) }
    }

    /**
     * An empty collection only switches the animator and does not call updateItems, so the rows
     * from the last non-empty delivery stay in the adapter.
     */
    private inner class ResultsConsumer : (Collection<PharmacyClusterItem>) -> Unit {
        override fun invoke(p1: Collection<PharmacyClusterItem>) {
            if (p1.isEmpty()) showContent()
            else applyResults(p1.toList())
        }
    }

    private inner class LoadingConsumer : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
            // Shows or hides the loading overlay directly from the LiveData value, independent of
            // the animator state.
            requireView().findViewById<LoadingLayout>(ViewIds.uiMelreRelListLoading).apply { isLoadingVisible = p1 }
        }
    }

    /**
     * Only NearbySearchError changes the screen. Null, loading and every other state are ignored
     * here, and results arrive through the pharmacies stream instead.
     */
    private inner class ResultsObserver : Observer<PharmacySearchState> {
        override fun onChanged(searchState: PharmacySearchState?) {
            when (searchState) {
                is PharmacySearchState.NearbySearchError -> showContent()
                null, is PharmacySearchState.NearbySearchLoading -> {
                }
                else -> {}
            }
        }
    }

    private inner class PharmacySearchClickListener(private val search: PharmacySearch) : View.OnClickListener {
        override fun onClick(v: View?) {
            melreRelScreenNavigation.displayPharmacy(search)
        }
    }

    /**
     * Wraps the DalreZo in a PharmacySearch so both row types use the same navigation call.
     */
    private inner class DalreZoClickListener(private val details: DalreZo) : View.OnClickListener {
        override fun onClick(v: View?) {
            melreRelScreenNavigation.displayPharmacy(PharmacySearch(details))
        }
    }

    private inner class PharmacySearchViewHolder(layout: Int, parent: ViewGroup) : TypedViewHolder<FoundOnlinePharmacyClusterItem>(layout, parent) {
        override fun bind(dataItem: FoundOnlinePharmacyClusterItem) {
            val pharmacySearch = dataItem.pharmacySearch
            with(itemView.findViewById<TextView>(ViewIds.liPharmacySearchName)) {
                text = pharmacySearch.name
                // Name and address are disabled, not hidden, when the pharmacy has no app
                // subscription. The row stays clickable either way.
                isEnabled = pharmacySearch.hasAppSubscription
            }

            with(itemView.findViewById<TextView>(ViewIds.liPharmacySearchAddress)) {
                text = pharmacySearchFormatter.format(pharmacySearch)
                isEnabled = pharmacySearch.hasAppSubscription
            }

            Picasso
                .get()
                .load(pharmacySearch.cooperationId.takeIf { it.isNotEmpty() }?.run { "file:///android_asset/cooperations/$this/icon_auswahl.png" })
                .noFade()
                .fit()
                .placeholder(R.drawable.ic_logo_normal_svg)
                .error(R.drawable.ic_logo_normal_svg)
                .into(itemView.findViewById<ImageView>(ViewIds.liPharmacySearchIcon))

            // Each bind sets a new listener, so a recycled row always opens the pharmacy it
            // currently shows.
            itemView.setOnClickListener(PharmacySearchClickListener(pharmacySearch))
        }
    }

    private inner class DalreZoViewHolder(layout: Int, parent: ViewGroup) : TypedViewHolder<DalreZoClusterItem>(layout, parent) {
        override fun bind(dataItem: DalreZoClusterItem) {
            val dalreZo = dataItem.details
            with(itemView.findViewById<TextView>(ViewIds.liPharmacySearchName)) {
                text = dalreZo.name
                isEnabled = dalreZo.hasSubscription
            }

            with(itemView.findViewById<TextView>(ViewIds.liPharmacySearchAddress)) {
                text = dataItem.details.addressString
                isEnabled = dalreZo.hasSubscription
            }

            Picasso
                .get()
                .load(dalreZo.cooperation?.cooperationReferenceKey?.run { "file:///android_asset/cooperations/$this/icon_auswahl.png" })
                .noFade()
                .fit()
                .placeholder(R.drawable.ic_logo_normal_svg)
                .error(R.drawable.ic_logo_normal_svg)
                .into(itemView.findViewById<ImageView>(ViewIds.liPharmacySearchIcon))

            itemView.setOnClickListener(DalreZoClickListener(dalreZo))
        }
    }

    /**
     * Static nested class because the header row needs no fragment state. Its holder binds nothing
     * since the layout is fixed.
     */
    private class PharmacySearchHeaderDelegate(private val layout: Int, clazz: Class<PharmacySearchHeader>) : ViewHolderFactory<PharmacySearchHeader>(clazz) {
        override fun createViewHolder(parent: ViewGroup): TypedViewHolder<PharmacySearchHeader> =
            PharmacySearchHeaderViewHolder(layout, parent)
    }

    private class PharmacySearchHeaderViewHolder(layout: Int, parent: ViewGroup) : TypedViewHolder<PharmacySearchHeader>(layout, parent) {
        override fun bind(dataItem: PharmacySearchHeader) {
            // no-op
        }
    }

    /**
     * Registered for LocalStoragePharmacyClusterItem, and each such item shows the static loading
     * row with no per-item data.
     */
    private class PharmacyLoadingDelegate(private val layout: Int, clazz: Class<LocalStoragePharmacyClusterItem>) : ViewHolderFactory<LocalStoragePharmacyClusterItem>(clazz) {
        override fun createViewHolder(parent: ViewGroup): TypedViewHolder<LocalStoragePharmacyClusterItem> =
            PharmacyLoadingViewHolder(layout, parent)
    }

    private class PharmacyLoadingViewHolder(layout: Int, parent: ViewGroup) : TypedViewHolder<LocalStoragePharmacyClusterItem>(layout, parent) {
        override fun bind(dataItem: LocalStoragePharmacyClusterItem) {
            // no-op
        }
    }

    private inner class PharmacySearchDelegate(private val layout: Int, clazz: Class<FoundOnlinePharmacyClusterItem>) : ViewHolderFactory<FoundOnlinePharmacyClusterItem>(clazz) {
        override fun createViewHolder(parent: ViewGroup): TypedViewHolder<FoundOnlinePharmacyClusterItem> =
            PharmacySearchViewHolder(layout, parent)
    }

    private inner class DalreZoDelegate(private val layout: Int, clazz: Class<DalreZoClusterItem>) : ViewHolderFactory<DalreZoClusterItem>(clazz) {
        override fun createViewHolder(parent: ViewGroup): TypedViewHolder<DalreZoClusterItem> =
            DalreZoViewHolder(layout, parent)
    }

    /**
     * The id always defaults to 1, so every instance equals default. Since it is not a
     * PharmacyClusterItem, the id generator hashes the empty string for it.
     */
    private data class PharmacySearchHeader(private val id: Int = 1) {
        companion object {
            val default = PharmacySearchHeader()
        }
    }

    private object SnippetHashFunction : (Any, @ParameterName("position") Int) -> Long {
        /**
         * Stable ids come from the snippet's hash and ignore position. Items whose snippets are
         * equal, or null (which becomes empty), share an id with each other and with the header.
         */
        override fun invoke(dataItem: Any, position: Int): Long = (dataItem as? PharmacyClusterItem)?.snippet.orEmpty().hashCode().toLong()
    }

    companion object
}
