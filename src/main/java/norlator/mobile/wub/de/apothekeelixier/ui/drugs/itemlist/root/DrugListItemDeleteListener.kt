/*
 * Handles a click on a row's delete action by asking the fragment's view model to delete just that
 * one item.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.root

import android.view.View
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.DrugListItem

internal class DrugListItemDeleteListener(
  private val fragment: BaseDrugListFragment,
  private val item: DrugListItem
) : View.OnClickListener{
  override fun onClick(view: View) {
    fragment.listViewModel.deleteItems(listOf(item))
  }
}
