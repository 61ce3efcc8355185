/*
 * Supplies the device manufacturer name from Build.MANUFACTURER each time it is invoked.
 */
package app.specialpermissions

import android.os.Build
import norlator.mobile.wub.de.apothekeelixier.modules.specialpermissions.business.ManufacturerNameProvider
import javax.inject.Inject

class DeviceManufacturerProvider @Inject constructor() : ManufacturerNameProvider {

    override fun invoke(): String = Build.MANUFACTURER
}
