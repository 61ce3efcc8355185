/*
 * Exposes PharmacySearchManager.loadLocations as a parameterless Single and returns the manager's
 * Single unchanged, including its errors.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacylocations.PharmacyLocationsResponse
import app.pharmacy2.PharmacySearchManager
import io.reactivex.Single
import javax.inject.Inject

class PharmacyLocationsStream @Inject constructor(
    private val searchManager: PharmacySearchManager
) : IoMainSingle0<PharmacyLocationsResponse> {

    override fun unscheduledStream(): Single<PharmacyLocationsResponse> =
        searchManager.loadLocations()
}
