/*
 * Immutable detail-list item carrying one text string for display.
 */
package interaction.detail

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.models.InteractionDetailsItem

data class ExpandingFreeTextModel(
  val text: String
) : InteractionDetailsItem
