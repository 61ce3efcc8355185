package norlator.mobile.wub.de.apothekeelixier.ui.melrerel

import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacySearch

/**
 * Screen changes inside the "choose pharmacy" screen: list, map and the details of one pharmacy.
 */
interface MelreRelScreenNavigation {

    val displaysDalreZo: Boolean

    /**
     * Shows the details of [pharmacy] in place of the list or the map.
     */
    fun displayPharmacy(pharmacy: PharmacySearch)

    fun hideDalreZo(): Boolean

    fun restartApp()

    fun showList()

    fun showMap()
}
