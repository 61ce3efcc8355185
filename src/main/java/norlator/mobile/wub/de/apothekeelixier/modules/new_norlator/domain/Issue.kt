/*
 * Holds an issue's ordered article ids, read from the JSON key articles, and a transient map of
 * loaded Article objects keyed by those ids. The map is filled after construction through
 * addArticle.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain

import android.os.Parcelable

import com.squareup.moshi.Json

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.AvailableInterface
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.NorlatorIssue

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Issue(
    private val date: String = "",
    @Json(name="articles")
    val articleIdList: List<String> = emptyList(),
    @Transient
    private var  articleMap: HashMap<String,Article> = HashMap(),
    @Transient
    var directoryPath: String = "") : NorlatorIssue, AvailableInterface, Parcelable {

    fun addArticle(art: Article) {
        // articleIndex selects the id, so an out-of-range index throws, and a second article with
        // the same index replaces the first.
        articleMap[articleIdList[art.articleIndex]] = art
    }

    fun findArticle(key: String): Article? {
        return articleMap[key]
    }

    fun findArticleAt(i: Int): Article? {
        // An out-of-range i throws instead of returning null.
        return articleMap[articleIdList[i]]
    }

    override fun isAvailable() : Boolean {
        // With an empty id list, all() returns true.
        return articleIdList.all { articleMap[it]?.isAvailable() == true }
    }

    override fun describeContents(): Int {
        return 0
    }
}
