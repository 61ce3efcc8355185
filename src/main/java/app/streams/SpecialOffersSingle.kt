/*
 * Produces the special offers for display by first syncing dynamic texts and only then loading the
 * offers. Each offer is wrapped as a special offer with a fixed second argument of 1. The offers
 * Single is subscribed only after the sync completes, and if the sync errors the offers are never
 * loaded and that error is emitted.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.modules.dynamictexts.business.DynamicTextsRepository
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.domain.Offer
import norlator.mobile.wub.de.apothekeelixier.ui.specialoffers.viewmodel.SpecialOffer
import io.reactivex.Single
import javax.inject.Inject

class SpecialOffersSingle @Inject constructor(
  private val dynamicTextsRepository: DynamicTextsRepository,
  private val loadOffersListUseCase: OffersStream
) : IoMainSingle0<List<SpecialOffer>> {

  private fun downloadSpecialOffers(): Single<List<SpecialOffer>> {
    return loadOffersListUseCase
      .unscheduledStream()
      .map(OfferToSpecialOffersMapper)
  }

  override fun unscheduledStream(): Single<List<SpecialOffer>> {
    return dynamicTextsRepository
      .syncTexts()
      .andThen(downloadSpecialOffers())
  }

  private object OfferToSpecialOffersMapper : (List<Offer>) -> List<SpecialOffer> {
    override fun invoke(specialOffersResponse: List<Offer>): List<SpecialOffer> {
      // The mapping is one-to-one, so an empty offers list gives an empty result.
      return specialOffersResponse.map {
        SpecialOffer(it, 1)
      }
    }
  }

}
