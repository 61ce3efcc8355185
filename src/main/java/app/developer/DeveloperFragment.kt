/*
 * Shows developer information as a list with a header row and titled rows, and lets a long press
 * on a row that carries an action run that action. The view attaches the adapter, gets a
 * DeveloperViewModel from the injected factory, feeds each posted list into the adapter and
 * toggles the loading overlay from the loading flag, then asks the view model to load.
 */
package app.developer

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.recyclerview.adapter.TypedViewHolder
import app.recyclerview.adapter.ViewHolderFactory
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment
import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.TypedViewHolderAdapter
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.LoadingLayout
import javax.inject.Inject

class DeveloperFragment : BaseFragment(R.layout.fragment_developer) {

  @Inject lateinit var factory: ViewModelProvider.Factory

  /**
   * Each DeveloperInfo subtype gets its own row layout; the header row binds nothing, so every
   * header looks the same.
   */
  private val adapter = TypedViewHolderAdapter.Builder<DeveloperInfo>()
      .add(object : ViewHolderFactory<DeveloperInfo.Header>(DeveloperInfo.Header::class.java) {
        override fun createViewHolder(parent: ViewGroup): TypedViewHolder<DeveloperInfo.Header> {
          return object : TypedViewHolder<DeveloperInfo.Header>(
              R.layout.li_developer_header,
              parent) {
            override fun bind(dataItem: DeveloperInfo.Header) {}
          }
        }
      })
      .add(object : ViewHolderFactory<DeveloperInfo.Simple>(DeveloperInfo.Simple::class.java) {
        override fun createViewHolder(parent: ViewGroup): TypedViewHolder<DeveloperInfo.Simple> {
          return object : TypedViewHolder<DeveloperInfo.Simple>(
              R.layout.li_developer_info,
              parent) {
            override fun bind(dataItem: DeveloperInfo.Simple) {

              itemView.findViewById<TextView>(ViewIds.developerInfoTitle).text = dataItem.title
              itemView.findViewById<TextView>(ViewIds.developerInfoBody).text = dataItem.body

              // Only rows whose action is not NoneAction become clickable and get an action
              // caption and a long-press handler.
              itemView.isClickable = dataItem.hasAction()

              if (itemView.isClickable) {
                itemView.findViewById<TextView>(ViewIds.developerInfoAction).text =
                    "Long press will: ${dataItem.action.description}"

                itemView.setOnLongClickListener {
                  // The handler reads viewModel only when pressed; it is assigned in onViewCreated
                  // before any rows can be bound, since rows only appear after the infoLiveData
                  // observer fills the adapter. Returning true consumes the long press.
                  viewModel.performAction(dataItem.action)
                  true
                }
              }
            }
          }
        }
      })
      .build()

  private lateinit var viewModel: DeveloperViewModel

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    requireView().findViewById<RecyclerView>(ViewIds.developerList).adapter = adapter

    viewModel = ViewModelProvider(this, factory).get(DeveloperViewModel::class.java)

    viewModel.infoLiveData.observe(viewLifecycleOwner) { adapter.setItems(it) }
    viewModel.loadingLiveData.observe(viewLifecycleOwner) {
      requireView().findViewById<LoadingLayout>(ViewIds.developerLoading).setLoadingVisible(it)
    }

    // Loading starts after both observers are registered, so the first posted list and loading
    // flag reach the views.
    viewModel.loadInfo()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

}
