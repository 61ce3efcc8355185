package app.title

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.persistence.noteContent as toNoteContent
import javax.inject.Inject

/**
 * ItemNote provider, used for extracting the note out of the item
 */
class ItemNoteProvider @Inject constructor() {
    /**
     * Reads the note content of any item type, giving "" when there are no comments.
     */
    fun getNote(item: Item): String {
        return item.toNoteContent().comments ?: ""
    }
}
