/*
 * Detail-list row for one interaction or one duplicate treatment, with a severity type that
 * chooses its icon. The init block turns the source's drug names into display text, and iconRes
 * maps the type to a drawable.
 */
package interaction.detail

import androidx.annotation.DrawableRes

import de.wortundbildverlag.mobil.torvania.R

import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.DuplicateTreatment
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.Interaction
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.models.InteractionDetailsItem

class InteractionItem2 private constructor(
  private val duplicateTreatment: DuplicateTreatment?,
  private val interaction: Interaction?,
  val index: Int,
  private val interactionType: InteractionType?
) : InteractionDetailsItem {

  /**
   * Only these two constructors reach the private primary one, so exactly one of
   * duplicateTreatment and interaction is non-null.
   */
  constructor(
    treatment: DuplicateTreatment,
    index: Int,
    interactionType: InteractionType
  ) : this(treatment, null, index, interactionType)

  constructor(
    interaction: Interaction,
    index: Int,
    interactionType: InteractionType
  ) : this(null, interaction, index, interactionType)

  /**
   * Set once by buildText during init; because one source is always present, it is never null
   * afterwards.
   */
  var text: String? = null
    private set

  var selected: Boolean = false
    private set

  var initialType: InteractionType? = interactionType
    private set

  @get:DrawableRes
  val iconRes: Int
    get() = when (interactionType) {
      InteractionType.SEVERITY1 -> R.drawable.ic_stop_outline
      InteractionType.SEVERITY2 -> R.drawable.ic_exclamation_mark_outline
      InteractionType.DOUBLE_THERAPY -> R.drawable.ic_overload
      else -> -1
    }

  init {
    buildText()
  }

  private fun buildText() {
    // Each name gets a trailing line separator, then trim removes the last; names A and B give
    // "A\nB", and an empty drug list gives an empty string.
    val buffer = StringBuffer()
    interaction?.let {
      for (basic in it.drugs) {
        buffer.append(basic.name)
        buffer.appendln()
      }
      text = buffer.toString().trim()
    }
    duplicateTreatment?.let {
      for (treatments in it.drugs) {
        buffer.append(treatments.name)
        buffer.appendln()
      }
    text = buffer.toString().trim()
    }
  }

  enum class InteractionType {
    SEVERITY1,
    SEVERITY2,
    DOUBLE_THERAPY
  }


}
