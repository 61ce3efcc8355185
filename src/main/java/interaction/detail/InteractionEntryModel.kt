/*
 * Interaction entry plus its selection and deletion-mark flags, for history lists.
 */
package interaction.detail

import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionEntry

data class InteractionEntryModel(
  val isSelected: Boolean,
  val markedForDeletion: Boolean,
  val entry: InteractionEntry
)
