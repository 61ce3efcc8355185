/*
 * Parcelable print magazine settings: whether previews and reservations are enabled, plus a legacy
 * flag.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class PrintMagazines(
    @Deprecated(message = "legacy value, ignored by new versions of app")
    var enabled: Boolean,
    val previewEnabled: Boolean,
    val reservationEnabled: Boolean
) : Parcelable
