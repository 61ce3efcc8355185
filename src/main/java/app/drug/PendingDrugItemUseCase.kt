/*
 * Passes the manager's pending drug item through unchanged; being a Maybe, it can complete without
 * emitting an item.
 */
package app.drug

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.leaflets.business.LeafletsHistoryManager
import io.reactivex.Maybe
import javax.inject.Inject

class PendingDrugItemUseCase @Inject constructor(
    private val leafletsHistoryManager: LeafletsHistoryManager) {

    fun getPendingDrugItem(): Maybe<Item> = leafletsHistoryManager.getPendingDrugItem()
}
