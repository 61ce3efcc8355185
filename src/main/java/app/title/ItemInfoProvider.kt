package app.title

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.packageInfo
import norlator.mobile.wub.de.apothekeelixier.persistence.noteContent as toNoteContent
import javax.inject.Inject

/**
 * Extracts info from the Drug in the one-line format.
 */
class ItemInfoProvider @Inject constructor() {

    /**
     * Never returns null. Drugs give their package info, and free-text notes give forWho. A null
     * type, missing drug, photo or missing forWho yields "".
     */
    fun getItemInfo(item: Item): String {
        return when (item.itemType) {
            null -> ""
            Item.ItemType.DRUG -> item.drug?.packageInfo ?: ""
            Item.ItemType.PHOTO -> "" //FIXME send the Image name maybe?
            Item.ItemType.FREETEXT -> item.toNoteContent().forWho ?: ""
        }
    }
}
