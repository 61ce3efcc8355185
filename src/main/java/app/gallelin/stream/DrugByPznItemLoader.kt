/*
 * Looks up a drug by PZN through DrugLoader and maps it to a DRUG-typed Item with
 * DrugToItemMapper; lookup errors pass through unchanged.
 */
package app.gallelin.stream

import di.services.DrugLoader
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import io.reactivex.Single
import javax.inject.Inject

class DrugByPznItemLoader @Inject constructor(
    private val searchDrugByPznUseCase: DrugLoader
) : IoMainSingle<Item, String> {

    override fun unscheduledStream(pzn: String): Single<Item> {
        return searchDrugByPznUseCase
            .unscheduledStream(pzn)
            .map(DrugToItemMapper.INSTANCE)
    }
}
