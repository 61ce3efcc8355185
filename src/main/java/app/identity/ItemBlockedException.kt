/*
 * Exception for an item blocked from ordering. A drug item with a drug reports its PZN, and any
 * other item reports its item type.
 */
package app.identity

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item

class ItemBlockedException internal constructor(item: Item) : java.lang.Exception(
    if (item.itemType == Item.ItemType.DRUG && item.drug != null) {
        "DrugPackage blocked from order (PZN: ${item.drug?.pzn})"
    }
    else {
        "item blocked from order: ${item.itemType}"
    }
)
