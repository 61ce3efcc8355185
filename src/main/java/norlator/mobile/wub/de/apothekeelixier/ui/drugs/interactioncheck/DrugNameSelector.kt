/*
 * Maps an interaction item to its drug's name; a null item or drug throws.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck

import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionItem

internal val DrugNameSelector: (InteractionItem) -> CharSequence = { it.item!!.drug!!.name }
