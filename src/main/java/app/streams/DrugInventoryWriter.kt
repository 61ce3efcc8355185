/*
 * Saves an available amount for the drug with the given code by wrapping both values in an
 * inventory item and handing it to the inventory manager, whose Completable is returned as is.
 */
package app.streams

import app.di.service.DrugInventoryManager
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable2
import norlator.mobile.wub.de.apothekeelixier.modules.druginventory.domain.DrugInventoryItem
import io.reactivex.Completable
import javax.inject.Inject

class DrugInventoryWriter @Inject constructor(
    private val drugInventoryManager: DrugInventoryManager
) : IoMainCompletable2<String,Double> {

    override fun unscheduledStream(pzn: String, availableAmount: Double): Completable {
        return drugInventoryManager.saveInventoryItem(DrugInventoryItem(pzn, availableAmount))
    }

}
