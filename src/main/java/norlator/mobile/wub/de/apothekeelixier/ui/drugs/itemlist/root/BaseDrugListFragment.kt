/*
 * A drug list screen that a subclass specializes by supplying its view model through
 * createViewModel. In onViewCreated it observes the view model's mode, full item list and
 * selection LiveData. The full list goes into a lazily built adapter with a trailing padding row,
 * while mode and selection changes force a full adapter refresh. Full refreshes reach the adapter
 * observer registered in onCreate, which notifies whichever host implements Callback. Row taps go
 * through handleItemSelection, which may first show the out-of-distribution dialog and keeps its
 * subscription until the next such tap or until the view is destroyed.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.root

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chauthai.swipereveallayout.ViewBinderHelper
import de.wortundbildverlag.mobil.torvania.R
import app.bravadex.OutOfDistributionDialog
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.DisplayableDrugListItem
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.DrugListItem
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.DrugListItemPadding
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.SelectionState
import norlator.mobile.wub.de.apothekeelixier.ui.base.TabletDialogFragment
import norlator.mobile.wub.de.apothekeelixier.ui.commons.configureAll
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import norlator.mobile.wub.de.apothekeelixier.ui.customview.RecyclerViewTransitionFix
import norlator.mobile.wub.de.apothekeelixier.ui.emptyviews.WubEmptyView
import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.TypedViewHolderAdapter
import app.title.ItemNoteProvider
import app.title.ItemSubtitleProvider
import app.title.ItemTitleResolver
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.recyclerview.adapter.TypedViewHolder
import app.recyclerview.adapter.ViewHolderFactory
import app.recyclerview.adapter.withStableIds

abstract class BaseDrugListFragment(
  internal val swipeToDelete: Boolean = true,
  internal val showReminderIcon: Boolean = true
) : TabletDialogFragment(R.layout.fragment_drug_list) {
  @Inject internal lateinit var headingExtractor: ItemNoteProvider
  @Inject internal lateinit var subtitleExtractor: ItemSubtitleProvider
  @Inject internal lateinit var titleExtractor: ItemTitleResolver
  @Inject internal lateinit var outOfDistributionScreen: OutOfDistributionDialog
  @Inject internal lateinit var itemAnimator: SimpleItemAnimator
  
  /**
   * Only one row's swipe-revealed actions can be open at a time.
   */
  internal val swipeRevealHelper = ViewBinderHelper().apply { setOpenOnlyOne(true) }
  internal lateinit var listViewModel: DrugListViewModel
  /**
   * Starts out already disposed, so the dispose calls in handleItemSelection and onDestroyView are
   * harmless before any dialog has been shown.
   */
  private var disposable: Disposable = Disposables.disposed()
  
  abstract fun createViewModel(): DrugListViewModel
  
  open fun showDrugs(list: List<DrugListItem>) {
    // Visibility follows the incoming list, not the submitted one: an empty list hides the
    // recycler view and shows the empty view, yet the adapter still receives the lone padding row.
    val emptyViewVisible = list.isEmpty()
    requireView().findViewById<RecyclerViewTransitionFix>(ViewIds.recycler_view)
      .setVisibleOrGone(!emptyViewVisible)
    adapter.submitList(list + DrugListItemPadding)
    requireView().findViewById<WubEmptyView>(ViewIds.uiAlsaRiaEmpty)
      .setVisibleOrGone(emptyViewVisible)
  }
  
  open fun onModeChanged(mode: DrugListViewModel.ListMode) {
    adapter.notifyDataSetChanged()
  }
  
  open fun onListChanged(list: List<DrugListItem>) {
    adapter.notifyDataSetChanged()
  }
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A fresh view model is created each time the view is created, and its observers are tied to
    // the view lifecycle so they end with the view.
    val viewModel = createViewModel()
    viewModel.mode.observe(viewLifecycleOwner, Observer(::onModeChanged))
    viewModel.allItems.observe(viewLifecycleOwner, Observer(::showDrugs))
    viewModel.selectedItems.observe(viewLifecycleOwner, Observer(::onListChanged))
    this.listViewModel = viewModel
    with(requireView().findViewById<RecyclerViewTransitionFix>(ViewIds.recycler_view)) {
      adapter = this@BaseDrugListFragment.adapter
      itemAnimator = this@BaseDrugListFragment.itemAnimator
    }
  }
  
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Reading adapter here builds it lazily before any view exists; each full refresh from
    // onModeChanged or onListChanged then reaches onChanged and notifies the host.
    adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
      override fun onChanged() {
        resolveCallback()?.onListAdapterRefreshed()
      }
    })
  }
  
  /**
   * Checks the parent fragment, then the target fragment, then the activity, and returns the first
   * that implements Callback, or null so the notification is skipped.
   */
  internal fun resolveCallback(): Callback? {
    return parentFragment as? Callback ?: targetFragment as? Callback ?: activity as? Callback
  }
  
  override fun onDestroyView() {
    disposable.dispose()
    super.onDestroyView()
  }
  
  val adapter: TypedViewHolderAdapter<DisplayableDrugListItem> by lazy {
    TypedViewHolderAdapter.Builder<DisplayableDrugListItem>().apply {
      // A DrugListItem uses its record id and falls back to its position, so an item without _id
      // at position 3 gets id 3; the padding row always gets Long.MAX_VALUE.
      withStableIds { dataItem, position ->
        when (dataItem) {
          is DrugListItem -> dataItem.item._id ?: position.toLong()
          is DrugListItemPadding -> Long.MAX_VALUE
        }
      }
      add(
        object : ViewHolderFactory<DrugListItemPadding>(DrugListItemPadding::class.java) {
          override fun createViewHolder(parent: ViewGroup): TypedViewHolder<DrugListItemPadding> =
            object : TypedViewHolder<DrugListItemPadding>(R.layout.li_item_padding, parent) {
              override fun bind(dataItem: DrugListItemPadding) {
                // Both text views are configured the same way, and their visibility depends on
                // showReminderIcon.
                listOf<AppCompatTextView>(
                  itemView.findViewById(ViewIds.text1),
                  itemView.findViewById(ViewIds.text2)
                ).configureAll {
                  invisible = showReminderIcon
                  otherVisibility = View.GONE
                }
              }
            }
        }
      )
      add(
        DrugListItemViewHolderFactory(
          R.layout.li_item,
          DrugListItem::class.java,
          this@BaseDrugListFragment
        )
      )
    }.build()
  }
  
  fun refreshDrugs() {listViewModel.clearSelection()}
  
  fun clearDrugs() {
    listViewModel.reloadData()
  }
  
  fun clearAllItems(){
    listViewModel.toggleDeleteMode()
  }
  
  fun deleteItem(itemId: Long) {
    listViewModel.selectById(itemId)
  }
  
  internal fun handleItemSelection(item: DrugListItem) {
    // Not-selectable items ignore the tap, and a warning with reason 1 also leaves the item
    // unselected.
    when (val state = item.selectionState) {
      is SelectionState.NotSelectable -> {
      }
      is SelectionState.Selectable -> listViewModel.selectItem(item)
      // Warnings other than reason 1 are confirmed on the out-of-distribution screen first
      is SelectionState.SelectableWithWarning -> if (state.reason != 1) {
        // Drops the subscription of any earlier dialog before tracking the new one, so only the
        // latest dialog's subscription is held.
        disposable.dispose()
        disposable = outOfDistributionScreen.show { listViewModel.selectItem(item) }
      }
    }
  }
  
  /**
   * Implemented by a parent fragment, target fragment or activity to hear about full adapter
   * refreshes.
   */
  interface Callback {
    fun onListAdapterRefreshed()
  }
}
