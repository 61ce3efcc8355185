/*
 * Represents one article cross-link, filled either by Moshi from JSON, where the id comes from key
 * articleId, or from a parsed XML entry.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.articles.domain

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.xml.CrossLinks

@JsonClass(generateAdapter = true)
data class CrossLink(
        @Json(name = "articleId") val id: String = "",
        @Json(name = "type") val type: String = "",
        @Json(name = "title") val title: String = ""
){
        /**
         * Copies the three XML fields into id, type and title by position.
         */
        constructor(xmlCrossLink: CrossLinks.CrossLink): this(xmlCrossLink.id, xmlCrossLink.type, xmlCrossLink.title)
}
