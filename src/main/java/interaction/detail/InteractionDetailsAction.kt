/*
 * Closed set of results for the interaction detail screen: a renamed entry, a failed add or remove
 * with its affected items, item lists for normal or edit mode, an optional error text, and two
 * signals without data.
 */
package interaction.detail

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionEntry
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.models.InteractionDetailsItem

sealed class InteractionDetailsAction {
  data class NameUpdate(val entry: InteractionEntry) : InteractionDetailsAction()
  data class AddRemoveError(
    val list: List<Item>
  ) : InteractionDetailsAction()
  data class Updated(val modelList: List<InteractionDetailsItem>) : InteractionDetailsAction()
  data class EditMode(val modelList: List<InteractionDetailsItem>) : InteractionDetailsAction()
  data class ErrorMessage(val errorString: String?) : InteractionDetailsAction()
  /**
   * Reset and Cancel carry no data, so each is a single shared object.
   */
  object Reset : InteractionDetailsAction()
  object Cancel : InteractionDetailsAction()
}
