/*
 * Holds three display strings read from JSON. Each defaults to empty when absent, the offerExpired
 * key fills offerEnd, and the object can be passed in Android parcels.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.dynamictexts.domain

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class DynamicTextsResponse(
        @Json(name = "reservationExplanation")
        val reservationExplanation : String = "",
        @Json(name = "priceInformation")
        val priceInformation : String = "",
        @Json(name = "offerExpired")
        val offerEnd : String = "",
) : Parcelable
