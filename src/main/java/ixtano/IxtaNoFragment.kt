/*
 * Shows the pharmacy service catalogue as a list on phones and as a grid elsewhere. onViewCreated
 * wires the adapter, layout manager and empty view reload, then gets IxtaNoViewModel, registers
 * the state observer and calls load. Every state sets the loading overlay. Success switches the
 * ViewAnimator to the list child and gives the items to the adapter, while Error switches to the
 * error child. The empty view's reload button calls load again, which restarts the same cycle.
 */
package ixtano

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recyclerview.adapter.TypedViewHolder
import app.recyclerview.adapter.ViewHolderFactory
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import de.wortundbildverlag.mobil.torvania.R
import pharmacymodel.PharmacyService
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment
import norlator.mobile.wub.de.apothekeelixier.ui.customview.RecyclerViewTransitionFix
import norlator.mobile.wub.de.apothekeelixier.ui.emptyviews.WubEmptyWithReloadView
import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.TypedViewHolderAdapter
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.LoadingLayout
import javax.inject.Inject

class IxtaNoFragment : BaseFragment(R.layout.pharmacy_services_list) {

    @Inject
    lateinit var deviceType: DeviceType
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Built once on first use, with a single view holder type that fills li_pharmacy_servce_item
     * from a PharmacyService: groupName goes into the title and description into the phone field.
     */
    private val adapter by lazy {
        TypedViewHolderAdapter.Builder<PharmacyService>().apply {
            add(object : ViewHolderFactory<PharmacyService>(PharmacyService::class.java) {
                override fun createViewHolder(parent: ViewGroup): TypedViewHolder<PharmacyService> {
                    return object : TypedViewHolder<PharmacyService>(R.layout.li_pharmacy_servce_item, parent) {
                        override fun bind(dataItem: PharmacyService) {
                            dataItem as PharmacyService
                            // The theme is applied on every bind, because holders are reused for
                            // different items.
                            themer().applyTo(itemView)
                            with(itemView) {
                                findViewById<TextView>(ViewIds.serviceTitle).text = dataItem.groupName
                                findViewById<TextView>(ViewIds.servicePhone).text = dataItem.description
                                // isNotBlank is false for empty or whitespace-only text, so such
                                // services get a disabled card.
                                findViewById<CardView>(ViewIds.serviceCard).isEnabled = dataItem.description.isNotBlank()
                            }
                        }

                    }
                }

            })
        }.build()
    }
    private lateinit var viewModel: IxtaNoViewModel

    companion object Host {
        fun create(): IxtaNoFragment = IxtaNoFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerViewTransitionFix>(ViewIds.servicesList).adapter = this.adapter
        // On phones createLayoutManager returns the list's current manager, so this assignment
        // keeps it. Other devices get a new grid.
        requireView().findViewById<RecyclerViewTransitionFix>(ViewIds.servicesList).layoutManager = createLayoutManager()
        requireView().findViewById<WubEmptyWithReloadView>(ViewIds.emptyView).run {
            // The lambda reads viewModel only when reload is pressed, by which time it has been
            // assigned below.
            setOnReload { viewModel.load() }
            themer().applyToEmptyView(this)
        }
        // createStateObserver returns a function that is called at once with the new view model,
        // so the observer is registered before load starts.
        viewModel = ViewModelProviders.of(this, factory).get(IxtaNoViewModel::class.java).also { createStateObserver()(it) }
        viewModel.load()
    }

    // Phones keep the list's own layout manager, other devices get a grid.
    private fun createLayoutManager(): RecyclerView.LayoutManager? = when (deviceType.isPhone) {
        true -> requireView().findViewById<RecyclerViewTransitionFix>(ViewIds.servicesList).layoutManager
        // GRID_COLUMNS gives three columns.
        false -> GridLayoutManager(requireContext(), GRID_COLUMNS)
    }

    private fun createStateObserver() = { model: IxtaNoViewModel ->
        model.getServices().observe(viewLifecycleOwner) {
            // The overlay is shown only for Loading. Success and Error hide it before the branch
            // below runs.
            requireView().findViewById<LoadingLayout>(ViewIds.loadingLayout).setLoadingVisible(it is IxtaNoViewModel.ServicesState.Loading)
            // Loading needs nothing beyond the overlay.
            when (it) {
                is IxtaNoViewModel.ServicesState.Success -> displayServices(it.items)
                is IxtaNoViewModel.ServicesState.Error -> showErrorView()
                else -> {}
            }
        }
    }

    private fun showErrorView() {
        val viewAnimator = requireView().findViewById<ViewAnimator>(ViewIds.uiIxtaNoAnimator)
        // The animator is changed only when another child is showing, so repeated states leave it
        // as it is.
        if (ERROR_VIEW != viewAnimator.displayedChild) {
            viewAnimator.displayedChild = ERROR_VIEW
        }
    }

    private fun displayServices(items: List<PharmacyService>) {
        val viewAnimator = requireView().findViewById<ViewAnimator>(ViewIds.uiIxtaNoAnimator)
        if (LIST_VIEW != viewAnimator.displayedChild) {
            viewAnimator.displayedChild = LIST_VIEW
        }
        // Each Success replaces the adapter's whole list.
        adapter.items = items
    }

}

private const val GRID_COLUMNS = 3
/**
 * These are child indexes inside the uiIxtaNoAnimator ViewAnimator: the list at 0 and the error
 * view at 1.
 */
private const val LIST_VIEW = 0
private const val ERROR_VIEW = 1
