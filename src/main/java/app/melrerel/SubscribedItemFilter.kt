/*
 * Accepts only FoundOnlinePharmacyClusterItem entries whose hasAppSubscription is true; a null or
 * false flag, or any other item type, yields false.
 */
package app.melrerel

import app.pharmacy.map.FoundOnlinePharmacyClusterItem
import app.pharmacy.map.PharmacyClusterItem
import javax.inject.Inject

class SubscribedItemFilter @Inject constructor() : (PharmacyClusterItem) -> Boolean {
  override fun invoke(searchItem: PharmacyClusterItem) =
    when (searchItem) {
      is FoundOnlinePharmacyClusterItem -> (searchItem.pharmacySearch.hasAppSubscription == true)
      else -> false
    }
}
