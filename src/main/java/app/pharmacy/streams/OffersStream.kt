/*
 * Loads special offers for the current pharmacy, capped at ten by OffersTruncator, or emits an
 * empty list when offers are disabled in its app config. The pharmacy lookup runs first and
 * decides whether the offers source is requested at all.
 */
package app.pharmacy.streams

import app.streams.GetCurrentPharmacyUseCase
import app.streams.OffersStream as LoadOffersListUseCase
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.domain.Offer
import io.reactivex.Single
import javax.inject.Inject

class OffersStream
@Inject constructor(
    private val loadOffersListUseCase: LoadOffersListUseCase,
    private val getCurrentPharmacyUseCase: GetCurrentPharmacyUseCase
) : IoMainSingle0<List<Offer>> {

    override fun unscheduledStream() =
        getCurrentPharmacyUseCase.observePharmacy()
            .flatMap { pharmacy ->
                if (!pharmacy.appConfig.specialOffers.enabled)
                    Single.fromCallable { emptyOfferList() }
                else
                    loadOffersListUseCase.unscheduledStream().map(OffersTruncator)
            }

    companion object {
        private fun emptyOfferList(): List<Offer> = emptyList()
    }
}
