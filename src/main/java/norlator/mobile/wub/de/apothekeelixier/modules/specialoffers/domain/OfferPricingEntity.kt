/*
 * Carries the raw price strings from the JSON keys "price" and "pricePerUnit", each null when its
 * key is absent.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.domain

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class OfferPricingEntity(
    @Json(name = "price")
    val price: String? = null,
    @Json(name = "pricePerUnit")
    val perUnit: String? = null
) : Parcelable
