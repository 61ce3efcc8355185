/*
 * Filter predicate for drug list items that removes photo items when getPhotoItems is false and
 * free-text items when getFreeTextItems is false. Items of any other type always pass.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.root

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.DrugListItem
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item

internal class FreeTextAndPhotoFilter(
    private val getPhotoItems: Boolean,
    private val getFreeTextItems: Boolean
): (DrugListItem) -> Boolean {
    override fun invoke(model: DrugListItem): Boolean {
        // With both flags true, every item passes without checking its type.
        if (!getPhotoItems || !getFreeTextItems) {
            if (!getPhotoItems && model.item.itemType == Item.ItemType.PHOTO) {
                return false
            }
            if (!getFreeTextItems && model.item.itemType == Item.ItemType.FREETEXT) {
                return false
            }
        }
        return true
    }

}
