/*
 * Gives every adapter row a Long id. The value comes from a database id, a text hash, a string
 * resource id or a section-title hash, chosen by row type.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck

import interaction.detail.ExpandingFreeTextModel
import interaction.detail.FreeTextModel
import interaction.detail.InteractionDetailsRow
import interaction.detail.InteractionDrugModel
import interaction.detail.InteractionItem2

// Derives a stable adapter id from the content of each row
internal object StableIdFunction : (Any, Int) -> Long {
    /**
     * A drug without an _id falls back to its object hash. Action items without text all get 0,
     * and free-text rows with equal stringId values share an id; for example, two rows with
     * stringId -1 both get -1.
     */
    override fun invoke(item: Any, index: Int): Long {
        return when(item) {
            is InteractionDrugModel -> item.item._id ?: item.hashCode().toLong()
            is InteractionItem2 -> item.text?.hashCode()?.toLong() ?: 0
            is FreeTextModel -> item.stringId.toLong()
            is ExpandingFreeTextModel -> item.text.hashCode().toLong()
            is InteractionDetailsRow -> item.sectionTitle.hashCode().toLong()
            else -> item.hashCode().toLong()
        }
    }
}
