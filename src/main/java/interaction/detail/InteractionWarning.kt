package interaction.detail

import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.DuplicateTreatment
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.Interaction

sealed class InteractionWarning {
  data class WarningSeverity1(val interaction: Interaction) : InteractionWarning()
  data class WarningSeverity2(val interaction: Interaction) : InteractionWarning()
  data class DuplicateTherapy(val duplicateTreatment: DuplicateTreatment) : InteractionWarning()
}
