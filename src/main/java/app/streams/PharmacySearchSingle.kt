/*
 * Looks up a pharmacy by customer number through the pharmacy manager and wraps the result in a
 * PharmacySearch.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.business.PharmacyManager
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacySearch

import io.reactivex.Single

import javax.inject.Inject

class PharmacySearchSingle @Inject constructor(private val pharmacyManager: PharmacyManager) : IoMainSingle<PharmacySearch, String> {

    /**
     * One stateless object serves as the map function for every call. It only wraps the pharmacy,
     * so a failed lookup reaches the subscriber unchanged.
     */
    private object PharmacySearchMapper : ((DalreZo) -> PharmacySearch) {
        override fun invoke(p1: DalreZo): PharmacySearch {
            return PharmacySearch(p1)
        }
    }

    override fun unscheduledStream(customerNumber: String) : Single<PharmacySearch> {
        return pharmacyManager.getPharmacy(customerNumber).map (PharmacySearchMapper)
    }
}
