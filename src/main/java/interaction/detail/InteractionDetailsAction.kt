package interaction.detail

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionEntry
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.models.InteractionDetailsItem

sealed class InteractionDetailsAction {
  data class InteractionNameUpdate(val entry: InteractionEntry) : InteractionDetailsAction()
  data class OnAddRemoveDrugError(
    val list: List<Item>
  ) : InteractionDetailsAction()
  data class InteractionDetailsUpdated(val modelList: List<InteractionDetailsItem>) : InteractionDetailsAction()
  data class InteractioDetailsEditMode(val modelList: List<InteractionDetailsItem>) : InteractionDetailsAction()
  data class MaxFamsReached(val errorString: String?) : InteractionDetailsAction()
  object Reset : InteractionDetailsAction()
  object Cancel : InteractionDetailsAction()
}
