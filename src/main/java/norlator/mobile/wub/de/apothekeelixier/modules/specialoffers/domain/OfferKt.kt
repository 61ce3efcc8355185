/*
 * Adds an extension property that tells whether an offer carries a price.
 */
@file:JvmName("OfferKt")

package norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.domain

/**
 * True unless the price equals the OfferPricing.NO_PRICE marker.
 */
val Offer.hasPrice: Boolean
    get() = this.pricing.price != OfferPricing.NO_PRICE
