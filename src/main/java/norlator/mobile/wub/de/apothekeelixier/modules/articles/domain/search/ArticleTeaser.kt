/*
 * Holds one search hit as parsed from JSON. id, overhead and image have defaults, while type and
 * title must be given; the derived flags compare type with ArticleTypes.NEWS.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleTeaser(
    @Json(name = "id")
    val id: String = "",

    @Json(name = "type")
    val type: ArticleTypes,

    @Json(name = "title")
    val title: String,

    @Json(name = "overhead")
    val overhead: String = "",

    @Json(name = "image")
    val image: CreditedImage = CreditedImage.NONE,
) {
    val isApoNews: Boolean
        get() = type == ArticleTypes.NEWS

    val isPharmacyArticle: Boolean
        get() = type == ArticleTypes.NEWS
}
