/*
 * Builds a DrugListItemViewHolder for the adapter on each request, giving every holder the layout
 * id and fragment this factory was constructed with and passing the class object to
 * ViewHolderFactory.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.root

import android.view.ViewGroup

import app.recyclerview.adapter.TypedViewHolder
import app.recyclerview.adapter.ViewHolderFactory
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.DrugListItem

class DrugListItemViewHolderFactory(
    private val layoutId: Int,
    clazz: Class<DrugListItem>,
    private val fragment: BaseDrugListFragment
) : ViewHolderFactory<DrugListItem>(clazz) {
    override fun createViewHolder(parent: ViewGroup): TypedViewHolder<DrugListItem> =
        DrugListItemViewHolder(layoutId, parent, fragment)
}
