/*
 * Parcelable vendor record whose url may be null; VendorDetails turns a null url into an empty
 * string.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class VendorDetailsEntity(
    val name: String,
    val city: String,
    val url: String?
) : Parcelable
