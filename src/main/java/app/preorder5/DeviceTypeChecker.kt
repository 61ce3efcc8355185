/*
 * Reports whether the injected DeviceType says this is a tablet, read on each access.
 */
package app.preorder5

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import javax.inject.Inject

class DeviceTypeChecker @Inject constructor(
        private val deviceType: DeviceType
) {

    val isTablet: Boolean
        get() = deviceType.isTablet
}
