/*
 * Maps a manufacturer name to a permission requirement. Xiaomi and Huawei each carry a default
 * component for a vendor settings activity and inherit an explicit Intent to that component. Every
 * other name maps to the NotRequired singleton. All cases are Parcelable.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.specialpermissions.domain

import android.content.ComponentName
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

sealed class SpecialBootPermissionRequirement {

    @Keep
    @Parcelize
    object NotRequired : SpecialBootPermissionRequirement(), Parcelable

    @Keep
    @Parcelize
    data class Xiaomi(
        override val component: ComponentName = ComponentName(
            "com.miui.securitycenter",
            "com.miui.permcenter.autostart.AutoStartManagementActivity"
        )
    ) : SpecialBootPermissionRequirement(), ManufacturerPermissionComponent, Parcelable

    @Keep
    @Parcelize
    data class Huawei(
        override val component: ComponentName = ComponentName(
            "com.huawei.systemmanager",
            "com.huawei.systemmanager.optimize.process.ProtectActivity"
        )
    ) : SpecialBootPermissionRequirement(), ManufacturerPermissionComponent, Parcelable

    internal companion object {

        /**
         * Compares the name case-insensitively with each subclass's simple name, so "XIAOMI" or
         * "xiaomi" gives Xiaomi() with its default component, and an empty or unknown name gives
         * NotRequired.
         */
        fun forManufacturer(manufacturerName: String) : SpecialBootPermissionRequirement = when {
            Xiaomi::class.simpleName?.equals(manufacturerName, true) == true -> Xiaomi()
            Huawei::class.simpleName?.equals(manufacturerName, true) == true -> Huawei()
            else -> NotRequired
        }

    }

}
