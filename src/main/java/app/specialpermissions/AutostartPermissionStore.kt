/*
 * Stores, per device manufacturer, whether the user has granted autostart permission, using a
 * private preferences file. It also checks whether a manufacturer's permission screen can be
 * resolved on this device.
 */
package app.specialpermissions

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication
import norlator.mobile.wub.de.apothekeelixier.modules.specialpermissions.domain.ManufacturerPermissionComponent
import javax.inject.Inject

class AutostartPermissionStore @Inject constructor(@ForApplication private val context: Context) {

    companion object {
        /**
         * Build.MANUFACTURER is read once when the class loads, so the key stays fixed for the
         * process.
         */
        private val autostartPermissionKey = "autostart_permission_for_${Build.MANUFACTURER}"
    }

    private val preferences = context.getSharedPreferences("manufacturer.permissions.conf", Context.MODE_PRIVATE)

    /**
     * True when the package manager resolves the component's intent to an activity; MATCH_ALL is
     * passed as the resolve flag.
     */
    fun isComponentAvailable(component: ManufacturerPermissionComponent) =
        component.intent.resolveActivityInfo(context.packageManager, PackageManager.MATCH_ALL) != null

    /**
     * Returns false when nothing has been stored yet.
     */
    fun isAutostartPermissionGranted() = preferences.getBoolean(autostartPermissionKey, false)

    @SuppressLint("ApplySharedPref")
    fun setAutostartPermissionGranted(value: Boolean) {
        // commit writes synchronously, so the value is persisted when this returns, at the cost of
        // blocking the calling thread.
        preferences.edit().putBoolean(autostartPermissionKey, value).commit()
    }
}
