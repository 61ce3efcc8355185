/*
 * Image credits plus teaser and main image URLs, each defaulted so any key may be omitted from
 * JSON.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditedImage(
    @Json(name = "credits") val credits: List<String>? = emptyList(),
    @Json(name = "teaserImageUrl") val teaserImageUrl: String = "",
    @Json(name = "mainImageUrl") val mainImageUrl: String = ""
) {
    companion object {
        /**
         * Instance with every field at its default.
         */
        val NONE = CreditedImage()
    }
}
