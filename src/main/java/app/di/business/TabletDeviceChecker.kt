/*
 * Answers whether the device is a tablet by reading the injected DeviceType's isTablet flag.
 */
package app.di.business

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import javax.inject.Inject

class TabletDeviceChecker @Inject constructor(
    private val deviceType: DeviceType
) {

    fun isTablet(): Boolean = deviceType.isTablet
}
