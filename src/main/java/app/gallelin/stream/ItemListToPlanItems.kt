/*
 * Function object that delegates to FoundMedicationPlanItems.fromItems, so an item list can be
 * handed to map as a reusable INSTANCE, as CsvPznItemsLoader does.
 */
package app.gallelin.stream

import norlator.mobile.wub.de.apothekeelixier.modules.ar.models.FoundMedicationPlanItems
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item

internal class ItemListToPlanItems : Function1<List<Item>, FoundMedicationPlanItems> {
    override fun invoke(it: List<Item>): FoundMedicationPlanItems {
        return FoundMedicationPlanItems.fromItems(it)
    }

    companion object {
        val INSTANCE = ItemListToPlanItems()
    }
}
