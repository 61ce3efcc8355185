/*
 * Mirrors the offer JSON with every field nullable, so that Moshi can parse it with a generated
 * adapter and Parcelize can pass it between Android components. Offer then turns it into the
 * non-null form.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.domain

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Keep
@JsonClass(generateAdapter = true)
@Parcelize
data class OfferEntity(
    @Json(name = "id") val id: String? = null,
    @Json(name = "pzn") val pzn: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "text") val description: String? = null,
    @Json(name = "imageUrl") val imageUrl: String? = null,
    @Json(name = "packaging") val packaging: String? = null,
    @Json(name = "pricing") val pricing: OfferPricingEntity?,
    @Json(name = "validity") val validity: OfferValidityEntity?,
    @Json(name = "obligatoryText") val obligatoryText: String? = null
) : Parcelable
