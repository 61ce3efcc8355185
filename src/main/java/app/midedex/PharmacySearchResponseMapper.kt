/*
 * Maps a pharmacy search response to map cluster items by wrapping each pharmacy in a
 * FoundOnlinePharmacyClusterItem, keeping list order.
 */
package app.midedex

import app.pharmacy.map.FoundOnlinePharmacyClusterItem
import app.pharmacy.map.PharmacyClusterItem
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacySearchResponse

internal object PharmacySearchResponseMapper : (PharmacySearchResponse) -> List<PharmacyClusterItem> {

    /**
     * An empty pharmacy list yields an empty list.
     */
    override fun invoke(response: PharmacySearchResponse) =
        response.pharmacies.map(::FoundOnlinePharmacyClusterItem)
}
