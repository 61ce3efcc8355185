/*
 * Predicate that keeps only orders whose item is of type DRUG.
 */
package app.identity

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Order

object DrugOrderFilter : (Order) -> Boolean {

    override operator fun invoke(drugOrder: Order): Boolean {
        val (_, item) = drugOrder
        // The item is the order's second component and must be set, because !! throws on null.
        return item!!.itemType == Item.ItemType.DRUG
    }

}
