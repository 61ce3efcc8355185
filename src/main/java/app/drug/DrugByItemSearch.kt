/*
 * Loads the drug for an item by passing the item's drug PZN to the drug loader's unscheduled
 * stream.
 */
package app.drug

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Drug
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import di.services.DrugLoader
import io.reactivex.Single
import javax.inject.Inject

class DrugByItemSearch @Inject constructor(private val searchDrugByPznUseCase: DrugLoader) :
        IoMainSingle<Drug, Item> {
    /**
     * Both drug and pzn must be non-null, or the !! throws a NullPointerException while the stream
     * is being built, before any Single exists.
     */
    override fun unscheduledStream(item: Item): Single<Drug> = searchDrugByPznUseCase.unscheduledStream(item.drug!!.pzn!!)
}
