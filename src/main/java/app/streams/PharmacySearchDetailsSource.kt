/*
 * Loads the pharmacy app state for a search and pairs it with that same search in a
 * PharmacySearchDetails value.
 */
package app.streams

import app.injection.PharmacyAppStateSingle
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacySearch
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacysearch.domain.PharmacySearchDetails
import io.reactivex.Single
import javax.inject.Inject

class PharmacySearchDetailsSource @Inject constructor(
    private val loadPharmacyAppStateUseCase: PharmacyAppStateSingle
) : IoMainSingle<PharmacySearchDetails, PharmacySearch> {
    /**
     * The search comes from the parameter, so the result always carries the query that was passed
     * in. A load error fails the Single without producing details.
     */
    override fun unscheduledStream(pharmacySearch: PharmacySearch): Single<PharmacySearchDetails> =
        loadPharmacyAppStateUseCase
            .unscheduledStream(pharmacySearch)
            .map { it -> PharmacySearchDetails(pharmacySearch, it) }
}
