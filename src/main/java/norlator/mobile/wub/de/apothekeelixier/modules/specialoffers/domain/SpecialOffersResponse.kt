/*
 * Moshi-parsed offers response; both fields are non-null, so JSON lacking either fails to parse.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.domain

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SpecialOffersResponse(
    @Json(name = "customerNumber") val customerNumber: String,
    @Json(name = "offers") val offers: List<OfferEntity>
)
