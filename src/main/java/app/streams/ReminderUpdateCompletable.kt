/*
 * Applies a reminder update to the drug inventory. Non-drug items are ignored, a positive
 * available amount is saved under the drug's pzn, and a zero or negative amount deletes the item's
 * inventory.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.ReminderUpdate
import io.reactivex.Completable
import javax.inject.Inject

class ReminderUpdateCompletable @Inject constructor(
        private val saveDrugInventoryUseCase: DrugInventoryWriter,
        private val deleteDrugInventoryUseCase: DrugInventoryCompletable
) : IoMainCompletable<ReminderUpdate> {
    override fun unscheduledStream(update: ReminderUpdate) = when {
        // This check comes first, so a non-drug item never reaches either writer, whatever its
        // amount.
        update.item.itemType != Item.ItemType.DRUG -> Completable.complete()
        update.availableAmount > 0 -> saveDrugInventoryUseCase.start(update.item.drug?.pzn ?: "", update.availableAmount)
        else -> deleteDrugInventoryUseCase.start(update.item)
    }
}
