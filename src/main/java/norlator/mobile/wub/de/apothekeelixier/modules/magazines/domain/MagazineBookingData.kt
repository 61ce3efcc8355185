/*
 * Holds the magazine title, user name and pharmacy details of one booking as a Parcelable value.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.magazines.domain

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class MagazineBookingData(
    val magazineTitle: String,
    val username: String,
    val pharmacyName: String,
    val pharmacyEmail: String
) : Parcelable {
    companion object {
        /**
         * Shared instance whose four fields are all empty strings.
         */
        val NONE = MagazineBookingData("", "", "", "")
    }
}
