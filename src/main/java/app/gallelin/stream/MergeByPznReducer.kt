package app.gallelin.stream

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.persistence.noteContent as toNoteContent
import io.reactivex.functions.BiFunction
import javax.inject.Inject

/**
 * Adds an [Item] to a list, merging it into an existing item with the same PZN.
 */
class MergeByPznReducer @Inject constructor()
        : BiFunction<List<Item>, Item, List<Item>>, (List<Item>, Item) -> List<Item> {

    /**
     * Appends the non-empty note comments of [item] to those of [existing], one per line
     */
    private fun mergeItems(existing: Item, item: Item): Item {
        // Null and empty comments are dropped before joining, so merging "a" with "" gives "a"
        // with no stray newline.
        val mergedComments = listOfNotNull(existing.toNoteContent().comments, item.toNoteContent().comments)
                .filter { it.isNotEmpty() }.joinToString("\n")

        // Every note field except comments is taken from the existing item.
        return existing.copy(
                freetext = existing.toNoteContent().copy(comments = mergedComments).toTabSeparatedString())
    }

    override fun apply(accumulator: List<Item>, item: Item): List<Item> {
        // Items without a PZN never match, so each one is appended as its own entry. Only the
        // first entry with the same PZN receives the merge.
        val index = accumulator.indexOfFirst { item.drug?.pzn != null && it.drug?.pzn == item.drug?.pzn }

        return if (index >= 0) {
            accumulator.mapIndexed { i, existing ->
                if (i == index) {
                    mergeItems(existing = existing, item = item)
                } else {
                    existing
                }
            }
        } else {
            accumulator + item
        }
    }

    override fun invoke(acc: List<Item>, item: Item): List<Item> = apply(acc, item)
}
