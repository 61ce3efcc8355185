/*
 * Picks the drawer layout by device: when deviceType.isTablet is true the sections come from
 * TabletDrawerInflater, otherwise from the phone inflater. The config is passed through unchanged,
 * and the chosen inflater's section list is returned as is.
 */
package app.navigation3

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacyAppConfig
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.NavigationDrawerInflater
import javax.inject.Inject

class DeviceDrawerInflater @Inject constructor(
        private val deviceType: DeviceType,
        private val tabletDrawerInflater: TabletDrawerInflater,
        private val phoneDrawerInflater: DefaultNavigationDrawerInflater,
) : NavigationDrawerInflater {

    override fun inflate(config: PharmacyAppConfig): List<List<DrawerItem>> {
        return if (deviceType.isTablet) tabletDrawerInflater.inflate(config) else phoneDrawerInflater.inflate(config)
    }
}
