/*
 * Turns a special-offers response into offers, wrapping each raw entry as an Offer and keeping
 * only those passing isValid.
 */
package app.specialoffers

import norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.domain.Offer
import norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.domain.SpecialOffersResponse

internal object OffersMapper : Function1<SpecialOffersResponse, List<Offer>> {

    override fun invoke(specialOffersResponse: SpecialOffersResponse): List<Offer> {
        // Filtering after mapping keeps response order; an empty offers list yields an empty list.
        return specialOffersResponse
            .offers
            .map(::Offer)
            .filter(Offer::isValid)
    }
}
