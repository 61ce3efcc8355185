/*
 * Turns a string of PZNs into a FoundMedicationPlanItems. The string is parsed into PZNs, each PZN
 * is looked up in turn, and the item list is wrapped through ItemListToPlanItems. A failed lookup
 * becomes Item.NULL_ITEM instead of ending the stream.
 */
package app.gallelin.stream

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.ar.models.FoundMedicationPlanItems
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class CsvPznItemsLoader @Inject constructor(
    parseCSVSTringToPznsUseCase: PipeSeparatedNumberFilter,
    getDrugByPznAsItemUseCase: DrugByPznItemLoader
) : IoMainSingle<FoundMedicationPlanItems, String> {

    private val parseCsvStringToPznsUseCase = parseCSVSTringToPznsUseCase
    private val getDrugByPznAsItemUseCase = getDrugByPznAsItemUseCase

    override fun unscheduledStream(csvString: String): Single<FoundMedicationPlanItems> {
        return parseCsvStringToPznsUseCase
            .unscheduledStream(csvString)
            .flatMap { pzns ->
                Flowable
                    .fromIterable(pzns)
                    .concatMapSingle(::findByPzn)
                    .toList()
            }
            .map(ItemListToPlanItems.INSTANCE)
    }

    // A PZN that cannot be resolved yields NULL_ITEM instead of failing the whole stream
    private fun findByPzn(pzn: String): Single<Item> {
        return getDrugByPznAsItemUseCase
            .unscheduledStream(pzn)
            .onErrorReturnItem(Item.NULL_ITEM)
    }
}
