/*
 * Moshi-parsed validity dates, each null when absent from the JSON; OfferValidity's secondary
 * constructor maps those nulls to its sentinel.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.domain

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import java.util.Date

@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class OfferValidityEntity(
    @Json(name = "from") val from: Date? = null,
    @Json(name = "until") val until: Date? = null
) : Parcelable
