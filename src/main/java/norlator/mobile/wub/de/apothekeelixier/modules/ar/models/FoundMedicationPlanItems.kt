/*
 * Holds a Parcelable result that splits a list of items into those with an item type and a count
 * of those without; fromItems builds it, while getEmpty returns one shared instance.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.ar.models

import android.os.Parcelable
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FoundMedicationPlanItems(
    val pznsNotFoundCount: Int,
    val foundItems: List<Item>
) : Parcelable {

    companion object {

        private val EMPTY = FoundMedicationPlanItems(0, listOf())

        fun getEmpty(): FoundMedicationPlanItems {
            return EMPTY
        }

        fun fromItems(items: List<Item>): FoundMedicationPlanItems {
            // Items whose itemType is null count as not found, so 5 items with 2 null give 3 found
            // items and pznsNotFoundCount 2.
            val foundItems = items.filter { it.itemType != null }

            return FoundMedicationPlanItems(
                pznsNotFoundCount = items.size - foundItems.size,
                foundItems = foundItems
            )
        }
    }
}
