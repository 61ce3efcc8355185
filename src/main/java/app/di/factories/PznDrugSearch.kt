/*
 * Loads one drug by PZN and wraps it in a fresh Item whose drug is set, so callers get an Item and
 * not a bare Drug.
 */
package app.di.factories

import di.services.DrugLoader
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Drug
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import io.reactivex.Single
import javax.inject.Inject

class PznDrugSearch @Inject constructor(
    private val searchDrugByPznUseCase: DrugLoader): IoMainSingle<Item, String> {

    override fun unscheduledStream(param: String): Single<Item> =
        searchDrugByPznUseCase.unscheduledStream(param).map(ItemFromDrugMapper)


    /**
     * Builds a new Item for each emitted drug, so no Item is shared between calls.
     */
    private object ItemFromDrugMapper : ((Drug) -> Item) {

        override fun invoke(drug: Drug) = Item().apply { setDrug(drug) }
    }
}
