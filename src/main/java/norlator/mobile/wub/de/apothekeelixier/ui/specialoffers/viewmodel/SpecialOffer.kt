package norlator.mobile.wub.de.apothekeelixier.ui.specialoffers.viewmodel

import norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.domain.Offer

/**
 * A special offer in the list together with the amount the user picked for it.
 */
data class SpecialOffer(val offer: Offer, var amountSelected: Int)
