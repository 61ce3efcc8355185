/*
 * Wraps each pharmacy search result in a FoundOnlinePharmacyClusterItem, keeping the input order
 * and count, as a reusable function object.
 */
package app.midedex

import app.pharmacy.map.FoundOnlinePharmacyClusterItem
import app.pharmacy.map.PharmacyClusterItem
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacySearch

object ClusterItemMapper : Function1<List<PharmacySearch>, List<PharmacyClusterItem>> {
    override fun invoke(pharmacySearchItems: List<PharmacySearch>): List<PharmacyClusterItem> =
        pharmacySearchItems.map(::FoundOnlinePharmacyClusterItem)
}
