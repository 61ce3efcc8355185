/*
 * Runs a pharmacy search around a device location and converts the response into map cluster
 * items, one per found pharmacy.
 */
package app.midedex

import android.location.Location
import app.pharmacy.map.PharmacyClusterItem
import app.pharmacy2.PharmacySearchManager
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.ui.pharmacysearch.PharmacySearchInput
import io.reactivex.Single
import javax.inject.Inject

class GpsPharmacySearch @Inject constructor(
        private val searchManager: PharmacySearchManager
) : IoMainSingle<List<PharmacyClusterItem>, Location> {

    /**
     * The Single is returned without any scheduler applied, and search errors reach the subscriber
     * unchanged through map.
     */
    override fun unscheduledStream(location: Location): Single<List<PharmacyClusterItem>> =
            searchManager.search(PharmacySearchInput.ByGPS(location))
                    .map(PharmacySearchResponseMapper)
}
