/*
 * Looks up an item by its PZN, then loads that item's drug details and emits the detailed item. A
 * failure in either step fails the Single.
 */
package app.drug

import norlator.mobile.wub.de.apothekeelixier.modules.drug.business.DrugManager
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import io.reactivex.Single
import javax.inject.Inject

class LoadDrugByPznUseCase @Inject constructor(
    private val drugManager: DrugManager,
)  {
    fun loadByPzn(pzn: String): Single<Item> = drugManager.getItemByPzn(pzn).flatMap { drugManager.loadDrugDetails(it) }
}
