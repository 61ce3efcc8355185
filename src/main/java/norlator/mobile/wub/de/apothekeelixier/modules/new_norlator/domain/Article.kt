/*
 * Holds one article as read from JSON, plus local placement data; an article counts as available
 * only when every one of its pages does.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.squareup.moshi.JsonClass
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.AvailableInterface
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.NorlatorArticle
import kotlinx.android.parcel.Parcelize

/**
 * Only title, guid and pages are read from JSON, so the transient fields keep their defaults after
 * parsing.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Article(
    @Expose val title: String = "",
    @Expose val guid: String = "",
    @Expose val pages: List<ArticlePage> = emptyList(),
    @Transient val directoryPath: String = "",
    @Transient val manifestId: String = "",
    @Transient var articleIndex: Int = 0
) : NorlatorArticle,
    AvailableInterface,
    Parcelable {

    /**
     * True for an article with no pages, since all() holds on an empty list.
     */
    override fun isAvailable() = pages.all(ArticlePage::isAvailable)
}
