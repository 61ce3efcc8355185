/*
 * Detail-list text item; either field may be omitted, defaulting to empty text or -1.
 */
package interaction.detail

import androidx.annotation.StringRes

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.models.InteractionDetailsItem

data class FreeTextModel(
  val text: String = "",
  @StringRes val stringId: Int = -1
) : InteractionDetailsItem
