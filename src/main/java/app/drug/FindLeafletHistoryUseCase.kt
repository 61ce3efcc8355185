/*
 * Resolves the leaflet history for one item: a drug item is first swapped for the stored item
 * loaded by its pzn, and any other item is looked up directly.
 */
package app.drug

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.leaflets.business.LeafletsHistoryManager
import norlator.mobile.wub.de.apothekeelixier.modules.leaflets.domain.LeafletHistory
import io.reactivex.Single
import javax.inject.Inject

class FindLeafletHistoryUseCase @Inject constructor(
    private val getDatabaseItemByPznUseCase: LoadDrugByPznUseCase,
    private val leafletsHistoryManager: LeafletsHistoryManager) {

    fun findHistory(item: Item): Single<LeafletHistory> = Single.just(item).flatMap<LeafletHistory> { currentItem ->
        if (currentItem.itemType == Item.ItemType.DRUG) getDatabaseItemByPznUseCase.loadByPzn(currentItem.drug!!.pzn!!)
            .flatMap { storedItem -> leafletsHistoryManager.getFor(storedItem) }
        else leafletsHistoryManager.getFor(currentItem)
    }
}
