/*
 * Refreshes an item's drug data in three chained steps. It fetches a new drug for the item, saves
 * a copy of the item holding that drug, then reloads the saved item's details by id.
 */
package app.drug

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Drug
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import io.reactivex.Single
import javax.inject.Inject

class RefreshDrugItemSingle @Inject constructor(
    private val downloadNewDrugInfoUseCase: DrugByItemSearch,
    private val updateDrugInItemUseCase: UpdateItemSingle,
    private val loadDrugDataByIdUseCase: LoadItemDetailsUseCase
) : IoMainSingle<Item, Item> {
    override fun unscheduledStream(item: Item): Single<Item> =
        downloadNewDrugInfoUseCase.unscheduledStream(item).flatMap { refreshedDrug: Drug ->
            updateDrugInItemUseCase.unscheduledStream(item.copy(drug = refreshedDrug))
        }.flatMap { updatedItem -> loadDrugDataByIdUseCase.start(updatedItem._id!!) }
}
