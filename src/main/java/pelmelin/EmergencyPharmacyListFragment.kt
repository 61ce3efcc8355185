/*
 * Shows the emergency pharmacies from an activity-scoped view model in a RecyclerView and switches
 * a ViewAnimator between an empty state (child 0) and the list (child 1). Each result update flows
 * from the view model's results into the adapter. The adapter builds rows through a factory whose
 * view holders read the injected formatter. A row click goes back to the view model as a preview
 * request. The injected fields must be set before onViewCreated runs, because it reads
 * viewModelFactory.
 */
package pelmelin

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recyclerview.adapter.TypedViewHolder
import app.recyclerview.adapter.ViewHolderFactory
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.emergency.EmergencyPharmacy
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment
import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.TypedViewHolderAdapter
import app.pharmacy.weekday.PharmacyFormatter
import app.ui.helpers.setDisplayedChildIfChanged
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import javax.inject.Inject

/**
 * A list of emergency pharmacies.
 */
class EmergencyPharmacyListFragment: BaseFragment(R.layout.fragment_emergency_pharmacy_list) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var formatter: PharmacyFormatter

    private var viewModel: PelmeLinViewModel? = null

    /**
     * Built once per fragment instance, with a single factory registered for EmergencyPharmacy
     * items.
     */
    private val adapter = TypedViewHolderAdapter.Builder<Any>()
        .apply {
            add(PharmacyAdapterFactory(R.layout.li_emergency_pharmacy, EmergencyPharmacy::class.java))
        }
        .build()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val list = view.findViewById<RecyclerView>(ViewIds.uiEmergencyPharmacyList)
        val layoutManager = LinearLayoutManager(activity)
        list.layoutManager = layoutManager
        list.adapter = adapter

        // The view lifecycle is used so the observer is removed when the view is destroyed, and a
        // recreated view does not add a second observer.
        val lifecycleOwner: LifecycleOwner = viewLifecycleOwner
        // Scoped to the host activity, so fragments of that activity share one instance; with no
        // activity, viewModel stays null and nothing is observed.
        viewModel = activity?.let { ViewModelProviders.of(it, viewModelFactory).get(PelmeLinViewModel::class.java) }
        viewModel?.results?.observe(
            lifecycleOwner,
            {
                // Results other than Success are ignored, so the animator and list keep their
                // previous state.
                if (it is PharmacyResult.Success) {
                    val pharmacies = it.pharmacies
                    if (pharmacies.isEmpty()) {
                        // An empty list switches to child 0 and leaves the adapter untouched.
                        view.findViewById<ViewAnimator>(ViewIds.uiEmergencyPharmacyAnimator).setDisplayedChildIfChanged(0)
                    } else {
                        view.findViewById<ViewAnimator>(ViewIds.uiEmergencyPharmacyAnimator).setDisplayedChildIfChanged(1)

                        adapter.setItems(pharmacies)
                    }
                }
            }
        )
    }

    /**
     * Declared inner so its view holders can reach the fragment's formatter and viewModel.
     */
    inner class PharmacyAdapterFactory(
        private val layoutId: Int, clazz: Class<EmergencyPharmacy>
    ) : ViewHolderFactory<EmergencyPharmacy>(
        clazz
    ) {

        override fun createViewHolder(parent: ViewGroup): TypedViewHolder<EmergencyPharmacy> {
            return PharmacyViewHolder(layoutId, parent)
        }

        inner class PharmacyViewHolder(layoutId: Int, parent: ViewGroup) :
            TypedViewHolder<EmergencyPharmacy>(layoutId, parent) {

            override fun bind(dataItem: EmergencyPharmacy) {
                itemView.findViewById<TextView>(ViewIds.uiPharmacyName).text =
                    dataItem.name
                itemView.findViewById<TextView>(ViewIds.uiPharmacyInfo).text =
                    formatter.format(dataItem)
                // A new listener is set on every bind, so a recycled row always previews the
                // pharmacy it currently shows.
                itemView.setOnClickListener(PharmacyClickListener(dataItem))
            }
        }
    }

    private inner class PharmacyClickListener(private val pharmacy: EmergencyPharmacy) : View.OnClickListener {
        override fun onClick(view: View) {
            // Does nothing when no view model was obtained.
            viewModel?.showPreview(pharmacy)
        }
    }

    companion object

}
