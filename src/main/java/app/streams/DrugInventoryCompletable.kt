/*
 * Removes an item from the drug inventory by delegating straight to the inventory manager's
 * deleteByItem, exposed as a Completable.
 */
package app.streams

import app.di.service.DrugInventoryManager
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import io.reactivex.Completable
import javax.inject.Inject

class DrugInventoryCompletable @Inject constructor(
    private val drugInventoryManager: DrugInventoryManager
) : IoMainCompletable<Item> {
    /**
     * Nothing is added on top, so completion and errors of the deletion pass through unchanged.
     */
    override fun unscheduledStream(item: Item): Completable =
        drugInventoryManager.deleteByItem(item)
}
