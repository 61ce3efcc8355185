/*
 * Fetches a customer's offers from the service and reduces them to valid ones through
 * OffersMapper; one instance is shared across the application scope.
 */
package app.specialoffers

import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.domain.Offer
import norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.endpoints.SpecialOffersService
import io.reactivex.Single
import javax.inject.Inject

@ApplicationScope
class SpecialOffersRepository @Inject constructor(
    private val specialOffersService: SpecialOffersService
) {
    fun getValidOffers(customerNumber: String): Single<List<Offer>> {
        // Mapping runs on the single success value; a service error passes through unchanged as
        // the Single's error.
        return specialOffersService.getOffers(customerNumber)
            .map(OffersMapper)
    }
}
