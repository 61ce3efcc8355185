/*
 * Adds fixed client headers to every request: platform, SDK level, screen-based device type, app
 * type and a literal app version.
 */
package app.di.network

import android.os.Build
import app.torvania.device.DeviceTypeProvider
import app.torvania.support.AppPaths
import javax.inject.Inject

class DeviceHeaderInterceptor : HeaderInterceptor {
    private val deviceTypeProvider: DeviceTypeProvider

    @Inject
    constructor(screenWidthBasedDeviceType: DeviceTypeProvider) {
        deviceTypeProvider = screenWidthBasedDeviceType
    }

    override fun getHeaders(): Map<String, String> {
        val headers: MutableMap<String, String> = HashMap(5)
        headers["os"] = "android"
        headers["osVersion"] = Build.VERSION.SDK_INT.toString()
        // The provider is queried on each request, so the value follows whatever it returns at
        // that time.
        headers["device"] = deviceTypeProvider.invoke().type
        headers["appType"] = AppPaths.appType.typeName
        headers["appVersion"] = "9.6.3"
        return headers
    }
}
