/*
 * Loads details for a drug item by passing it to `DrugManager.loadDrugDetails` and returning that
 * stream unchanged.
 */
package app.di.business

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.drug.business.DrugManager
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import javax.inject.Inject

class DrugDetailsSingle @Inject constructor(private val drugManager: DrugManager) :
    IoMainSingle<Item, Item> {

    override fun unscheduledStream(item: Item) = item.let(drugManager::loadDrugDetails)

}
