package norlator.mobile.wub.de.apothekeelixier.modules.articles.domain

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.CreditedImage

/**
 * Moshi generates the adapter. Any key missing from the JSON keeps the default given below.
 */
@JsonClass(generateAdapter = true)
data class Article(
    //ID of the element
    @Json(name = "id") val id: String = "",
    //display title of the element
    @Json(name = "title") val title: String = "",
    //the author of the element
    @Json(name = "results") val author: String = "",
    //the line above the title
    @Json(name = "overhead") val overhead: String = "",
    //the content of the element
    @Json(name = "content") val content: String = "",
    //the lead text of the element
    @Json(name = "leadText") val leadText: String = "",
    //if the element can be mailed to a user
    @Json(name = "isEmailable") val isEmailable: Boolean = false,
    //cross links of the element
    @Json(name = "crossLinks") val crossLinks: List<CrossLink> = emptyList(),
    //list of chapters the element includes
    @Json(name = "chapters") val chapters: List<Chapter> = emptyList(),
    //Image of the element
    @Json(name = "image") val image: CreditedImage = CreditedImage.NONE
) {

    companion object {
        /**
         * This is the all-default article. Data class equality makes any article built only from
         * defaults equal to NONE.
         */
        val NONE = Article()
    }

    /**
     * Builds from the XML model. Null strings become empty, and null cross links or chapters
     * become empty lists.
     */
    constructor(xmlArticle: norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.xml.Article) : this(
        id = xmlArticle.id ?: "",
        title = xmlArticle.title ?: "",
        author = xmlArticle.author ?: "",
        overhead = xmlArticle.overhead ?: "",
        content = xmlArticle.leadText ?: "",
        leadText = ",",
        isEmailable = xmlArticle.isEmailable,
        crossLinks = xmlArticle.crossLinks?.crossLinkList.orEmpty().map(::CrossLink),
        chapters = xmlArticle.chapters.orEmpty().map(::Chapter),
    )

}
