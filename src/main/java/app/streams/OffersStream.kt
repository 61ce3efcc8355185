/*
 * Fetches the valid special offers for the default pharmacy's customer number.
 */
package app.streams

import app.specialoffers.SpecialOffersRepository
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.domain.Offer
import io.reactivex.Single
import javax.inject.Inject

class OffersStream @Inject constructor(
        private val offersRepository: SpecialOffersRepository,
        private val getDefaultPharmacyCustomerNumberUseCase: CustomerNumberSingle2
) : IoMainSingle0<List<Offer>> {

    override fun unscheduledStream(): Single<List<Offer>> {
        // The offers query starts only after the customer number arrives. If fetching the number
        // fails, the query is skipped and that failure becomes the stream's error.
        return getDefaultPharmacyCustomerNumberUseCase.unscheduledStream().flatMap {
            customerNumber -> offersRepository.getValidOffers(customerNumber)
        }
    }
}
