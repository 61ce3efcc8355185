/*
 * Looks up a stored item by id, loads its drug details and emits the item that the details load
 * returns; an error in either step fails the Single.
 */
package app.drug

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.drug.business.DrugManager
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import io.reactivex.Single
import javax.inject.Inject

class LoadItemDetailsUseCase @Inject constructor(
    private val drugManager: DrugManager
) : IoMainSingle<Item, Long> {

    override fun unscheduledStream(id: Long): Single<Item> =
        drugManager
            .getItem(id)
            .flatMap { drugManager.loadDrugDetails(it) }

}
