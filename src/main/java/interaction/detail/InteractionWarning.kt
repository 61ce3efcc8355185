/*
 * Closed set of interaction warnings: two severity levels that each wrap an Interaction, and a
 * duplicate-therapy warning that wraps a DuplicateTreatment.
 */
package interaction.detail

import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.DuplicateTreatment
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.Interaction

sealed class InteractionWarning {
  data class Severity1(val interaction: Interaction) : InteractionWarning()
  data class Severity2(val interaction: Interaction) : InteractionWarning()
  data class DuplicateTherapy(val duplicateTreatment: DuplicateTreatment) : InteractionWarning()
}
