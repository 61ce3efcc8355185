/*
 * Holds one chapter's title, content, overhead and optional media credits, with defaults for
 * absent JSON fields, and can be built from the XML Chapter model.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.articles.domain

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.xml.Chapter as XMLChapter

@JsonClass(generateAdapter = true)
data class Chapter(
    @Json(name = "title") val title: String = "",
    @Json(name = "content") val content: String = "",
    @Json(name = "overhead") val overhead: String = "",
    @Json(name = "mediaCredits") val mediaCredits: MediaCredits? = null,
    ) {
    /**
     * Copies the XML chapter's three strings and always wraps its mediaCredits in a new
     * MediaCredits, so this path never yields null credits.
     */
    constructor(xmlChapter: XMLChapter) :
            this(
                xmlChapter.title,
                xmlChapter.content,
                xmlChapter.overhead,
                MediaCredits(xmlChapter.mediaCredits)
            )
}
