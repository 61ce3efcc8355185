/*
 * Builds the same client headers as the device interceptor, but with the text values upper-cased;
 * the numeric version fields stay as they are.
 */
package app.di.network

import android.os.Build
import app.torvania.device.DeviceTypeProvider
import app.torvania.support.AppPaths
import java.util.Locale
import javax.inject.Inject

class UpperCaseHeaderInterceptor : HeaderInterceptor {
    private val deviceTypeProvider: DeviceTypeProvider

    @Inject
    constructor(screenWidthBasedDeviceType: DeviceTypeProvider) {
        deviceTypeProvider = screenWidthBasedDeviceType
    }

    override fun getHeaders(): Map<String, String> {
        val headers: MutableMap<String, String> = HashMap(5)
        // Locale.ROOT keeps the casing independent of the device language, so a Turkish locale,
        // for example, cannot change how i is upper-cased.
        headers["os"] = "android".uppercase(Locale.ROOT)
        headers["osVersion"] = Build.VERSION.SDK_INT.toString()
        headers["device"] = deviceTypeProvider.invoke().type
            .uppercase(Locale.ROOT)
        headers["appType"] = AppPaths.appType.typeName
            .uppercase(Locale.ROOT)
        headers["appVersion"] = "9.6.3"
        return headers
    }
}
