/*
 * Fetches the default pharmacy's service catalog: it resolves the customer number first, calls
 * IxtaNoService with it, then turns each returned catalog item into a PharmacyService and sorts
 * the result by PharmacyService's own ordering.
 */
package app.streams

import pharmacymodel.PharmacyService
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import norlator.mobile.wub.de.apothekeelixier.modules.ixtano.domain.PharmacyServiceCatalogItem
import norlator.mobile.wub.de.apothekeelixier.modules.ixtano.domain.PharmacyServiceResponse
import norlator.mobile.wub.de.apothekeelixier.modules.ixtano.endpoints.IxtaNoService
import io.reactivex.Single
import javax.inject.Inject
import kotlin.comparisons.naturalOrder

class PharmacyServiceCatalogStream @Inject constructor(
    private val getDefaultPharmacyCustomerNumberUseCase: CustomerNumberSingle2,
    private val ixtaNoService: IxtaNoService,
) : IoMainSingle0<List<PharmacyService>> {

    override fun unscheduledStream(): Single<List<PharmacyService>> =
        getDefaultPharmacyCustomerNumberUseCase.unscheduledStream().flatMap { customerNumber ->
            ixtaNoService.getPharmacyServiceCatalog(customerNumber).map {
                // naturalOrder() relies on PharmacyService being Comparable, so the final order
                // comes from its compareTo, not from the response.
                catalogItems(it).sortedWith(naturalOrder())
            }
        }

    /**
     * Produces one PharmacyService per catalog item in response order, joining the item's service
     * entries with newlines into the description; entries A and B give A, a newline, then B.
     */
    private fun catalogItems(response: PharmacyServiceResponse): List<PharmacyService> =
        response.catalogItems.fold<PharmacyServiceCatalogItem, List<PharmacyService>>(emptyList()) { itemAccumulator, item ->
            itemAccumulator + PharmacyService(
                groupName = item.groupName,
                description = item.serviceCatalogItems.joinToString(separator = "\n")
            )
        }
}
