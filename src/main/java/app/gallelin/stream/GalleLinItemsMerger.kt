/*
 * Merges two FoundMedicationPlanItems into one, in the shape of an RxJava BiFunction accumulator.
 * The not-found counts are added, and the joined found items are folded through MergeByPznReducer
 * starting from an empty list.
 */
package app.gallelin.stream

import norlator.mobile.wub.de.apothekeelixier.modules.ar.models.FoundMedicationPlanItems
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class GalleLinItemsMerger @Inject constructor(
    private val sameItemNotesCompactorFunction: MergeByPznReducer
) : BiFunction<FoundMedicationPlanItems, FoundMedicationPlanItems, FoundMedicationPlanItems> {

    override fun apply(acc: FoundMedicationPlanItems, fmpi: FoundMedicationPlanItems): FoundMedicationPlanItems {
        val pznsNotFoundCount = acc.pznsNotFoundCount + fmpi.pznsNotFoundCount
        val items = (acc.foundItems + fmpi.foundItems).fold(emptyList<Item>(), sameItemNotesCompactorFunction)
        // copy keeps any other fields of acc, so those of fmpi are dropped.
        return acc.copy(pznsNotFoundCount = pznsNotFoundCount, foundItems = items)
    }
}
