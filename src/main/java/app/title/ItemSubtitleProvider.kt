/*
 * Maps an item to its subtitle. Only a drug item that has a drug gets one, built by
 * DrugSubtitleExtractor; null types, photos and free text give an empty string.
 */
package app.title

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import javax.inject.Inject

/**
 * Extracts info from the Drug in the one-line format.
 */
class ItemSubtitleProvider @Inject constructor(private val drugSubtitleExtractor: DrugSubtitleExtractor) {

    fun getSubtitle(item: Item): String {
        return when (item.itemType) {
            null -> ""
            Item.ItemType.DRUG -> item.drug?.run(drugSubtitleExtractor) ?: ""
            Item.ItemType.PHOTO -> ""
            Item.ItemType.FREETEXT -> ""
        }
    }
}
