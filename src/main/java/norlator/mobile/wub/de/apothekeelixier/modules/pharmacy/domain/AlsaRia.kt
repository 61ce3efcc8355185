/*
 * Holds two Parcelable flags, where the reminder flag may be null.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class AlsaRia(val enabled: Boolean, val reminderEnabled: Boolean?) : Parcelable {
    /**
     * Null reminderEnabled yields false, so callers always get a plain Boolean.
     */
    fun isReminderEnabled(): Boolean {
        return reminderEnabled ?: false
    }
}
