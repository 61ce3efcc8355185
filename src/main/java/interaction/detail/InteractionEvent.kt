/*
 * Outcomes of interaction creation: the created entry, a network failure with its affected items,
 * or a limit error with nullable text.
 */
package interaction.detail

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionEntry

sealed class InteractionEvent {
  data class Created(val interactionEntry: InteractionEntry) : InteractionEvent()
  data class NetworkError(val list: List<Item>) : InteractionEvent()
  data class MaxFamsReached(val errorString: String?) : InteractionEvent()
}
