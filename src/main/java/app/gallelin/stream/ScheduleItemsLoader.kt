/*
 * Converts a GalleLin schedule into a list of Items. Each of its galleLinItems becomes either a
 * note item or a drug item, in order, and all results are folded through MergeByPznReducer
 * starting from an empty list.
 */
package app.gallelin.stream

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import io.reactivex.Flowable
import io.reactivex.Single
import app.gallelin.models.GalleLin
import javax.inject.Inject

class ScheduleItemsLoader @Inject constructor(
    private val createItemFromGalleLinItemUseCase: DrugItemWithNote,
    private val createNoteFromScheduleUseCase: NoteContentToItem,
    private val sameItemNotesCompactorFunction: MergeByPznReducer
) : IoMainSingle<List<Item>, GalleLin> {

    override fun unscheduledStream(schedule: GalleLin): Single<List<Item>> {
        // A null galleLinItems list counts as empty, so reduce emits only the empty seed list.
        return Flowable.fromIterable(schedule.galleLinItems ?: emptyList())
            .concatMapSingle {
                // Entries with text but without info become notes, all others drug items
                if (it.info.isBlank() && it.pzn.isNotEmpty()) {
                    createNoteFromScheduleUseCase.unscheduledStream(it)
                } else {
                    // An entry with blank info and an empty pzn also lands here and becomes a drug
                    // item.
                    createItemFromGalleLinItemUseCase.unscheduledStream(it)
                }
            }
            .reduce(emptyList<Item>(), sameItemNotesCompactorFunction)
    }
}
