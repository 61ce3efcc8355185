/*
 * Keeps the first ten offers in order; shorter lists keep every entry.
 */
package app.pharmacy.streams

import norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.domain.Offer

object OffersTruncator : (List<Offer>) -> List<Offer> {
    override fun invoke(offers: List<Offer>) = offers.take(10)
}
