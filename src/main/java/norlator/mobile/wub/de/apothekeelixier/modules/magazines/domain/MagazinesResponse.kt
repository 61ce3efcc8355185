/*
 * Models the magazines response body as a customer number, a list of subscription strings and a
 * preview string, all non-null.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.magazines.domain

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagazinesResponse(
    @Json(name = "customerNumber") val customerNumber: String,
    @Json(name = "subscriptions") val subscriptions: List<String>,
    @Json(name = "magazinePreview") val magazinePreview: String
)
