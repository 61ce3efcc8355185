/*
 * Builds a note Item whose freetext holds title, forWho and comment joined as one tab-separated
 * string.
 */
package app.factory.core

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.persistence.NoteContent
import javax.inject.Inject

class ItemFactory @Inject constructor() {
    fun createItem(title: String?, forWho: String?, comment: String?): Item {
        return Item().apply {
            freetext = NoteContent(title, forWho, comment).toTabSeparatedString()
        }
    }
}
