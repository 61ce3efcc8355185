/*
 * Looks up one inventory entry by its pzn through the inventory manager and returns the manager's
 * Single unchanged, with no extra work.
 */
package app.dayplan

import app.di.service.DrugInventoryManager
import norlator.mobile.wub.de.apothekeelixier.modules.druginventory.domain.DrugInventoryItem
import io.reactivex.Single
import javax.inject.Inject

class GetDrugInventoryItemUseCase @Inject constructor(
    private val drugInventoryManager: DrugInventoryManager
) {
    fun getDrugInventoryItem(pzn: String): Single<DrugInventoryItem> {
        return drugInventoryManager.getInventoryItem(pzn)
    }
}
