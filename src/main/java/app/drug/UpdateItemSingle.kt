/*
 * Exposes the drug manager's item update as an IoMainSingle, so RefreshDrugItemSingle can chain it
 * through unscheduledStream.
 */
package app.drug

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.drug.business.DrugManager
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import io.reactivex.Single
import javax.inject.Inject

class UpdateItemSingle @Inject constructor(
        private val drugManager: DrugManager
) : IoMainSingle<Item, Item> {
    override fun unscheduledStream(param: Item): Single<Item> = drugManager.updateItem(param)
}
