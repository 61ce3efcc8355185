/*
 * Carries a count and a list of media credit strings, filled by Moshi from JSON or copied from the
 * XML MediaCredits.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.articles.domain

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaCredits(
        @Json(name = "size") val size: Int = 0,
        @Json(name = "mediaCreditsList") val mediaCreditsList: List<String> = emptyList()
){
    /**
     * A null XML object, or a null field in it, yields size 0 or an empty list.
     */
    constructor(credits: norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.xml.MediaCredits?)
            : this(
            credits?.size ?: 0,
            credits?.mediaCreditsList ?: emptyList()
    )
}
