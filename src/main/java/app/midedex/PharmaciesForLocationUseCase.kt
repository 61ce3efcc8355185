/*
 * Runs a GPS pharmacy search for a location and radius through PharmacySearchManager and keeps
 * only the pharmacy list from the response. pharmaciesNear builds the unscheduled Single that
 * unscheduledStream returns, while pharmaciesNearSingle goes through the inherited start.
 */
package app.midedex

import android.location.Location
import app.pharmacy2.PharmacySearchManager
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle2
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacySearch
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacySearchResponse
import norlator.mobile.wub.de.apothekeelixier.ui.pharmacysearch.PharmacySearchInput
import io.reactivex.Single
import javax.inject.Inject

class PharmaciesForLocationUseCase @Inject constructor(
    private val searchManager: PharmacySearchManager
) : IoMainSingle2<List<PharmacySearch>, Location, Int> {

    /**
     * Takes the same arguments as unscheduledStream, so callers get the search through the
     * IoMainSingle2 start entry point.
     */
    fun pharmaciesNearSingle(location: Location, radius: Int): Single<List<PharmacySearch>> =
        start(location, radius)

    /**
     * PharmaciesForBoundsUseCase calls this directly instead of going through start.
     */
    fun pharmaciesNear(location: Location, radius: Int) =
        searchManager.search(PharmacySearchInput.ByGPS(location, radius)).map(::extractPharmacies)

    override fun unscheduledStream(location: Location, radius: Int) =
        pharmaciesNear(location, radius)

    private fun extractPharmacies(search: PharmacySearchResponse) = search.pharmacies
}
