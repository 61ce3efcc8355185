/*
 * Stateless function that wraps a Drug in a new Item of type DRUG, shared as INSTANCE for use as a
 * map operator.
 */
package app.gallelin.stream

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Drug
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item

internal class DrugToItemMapper : Function1<Drug, Item> {
    override fun invoke(drugByPzn: Drug): Item {
        return Item(itemType = Item.ItemType.DRUG, drug = drugByPzn)
    }

    companion object {
        val INSTANCE = DrugToItemMapper()
    }
}
