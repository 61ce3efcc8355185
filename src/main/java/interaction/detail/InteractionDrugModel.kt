/*
 * Detail-list item wrapping a drug Item with its deletion mark and edit-mode flag.
 */
package interaction.detail

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.models.InteractionDetailsItem

data class InteractionDrugModel(
  val item: Item,
  val markedForDeletion: Boolean,
  val isInEditMode: Boolean
) : InteractionDetailsItem {

  /**
   * Requires item.drug to be non-null; otherwise the !! throws NullPointerException.
   */
  val drugName: String
    get() = item.drug!!.name

  fun isBlockedFromOrder() : Boolean {
    return item.isBlockedFromOrder()
  }

}
