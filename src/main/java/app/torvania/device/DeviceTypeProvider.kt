package app.torvania.device

import app.torvania.support.DeviceTypeDetector
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import javax.inject.Inject

/**
 * The type of this device (phone or tablet), as [DeviceTypeDetector] tells it from the screen size.
 */
class DeviceTypeProvider @Inject constructor(private val detector: DeviceTypeDetector) : () -> DeviceType {
    /**
     * Asks the detector on every call, since nothing is cached here.
     */
    override fun invoke(): DeviceType = detector.deviceType
}
