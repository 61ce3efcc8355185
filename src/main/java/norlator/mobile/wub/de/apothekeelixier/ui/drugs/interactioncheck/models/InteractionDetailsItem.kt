package norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.models

/**
 * A row of the interaction check details list.
 */
interface InteractionDetailsItem
