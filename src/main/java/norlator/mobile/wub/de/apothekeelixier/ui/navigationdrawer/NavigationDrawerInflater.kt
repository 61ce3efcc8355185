/*
 * Contract that turns a pharmacy app configuration into drawer items, returned as a list of item
 * groups.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer

import app.navigation3.DrawerItem
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacyAppConfig

interface NavigationDrawerInflater {
    fun inflate(config: PharmacyAppConfig): List<List<DrawerItem>>
}
