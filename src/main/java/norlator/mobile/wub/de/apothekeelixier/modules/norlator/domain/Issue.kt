/*
 * An issue keeps its ordered article IDs, read from the JSON "articles" field, and a map from each
 * ID to its loaded Article.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Issue(var date: String = "",
                 @Json(name = "articles")
                 var articleIdList: List<String> = listOf<String>(),
                 @Transient
                 var articleMap: HashMap<String, Article> = hashMapOf(),
                 var directoryPath: String = ""
) : NorlatorIssue, AvailableInterface, Parcelable {
    /**
     * Counts loaded articles, which can be fewer than the listed IDs.
     */
    val articleCount: Int
        get() = articleMap.size

    fun addArticle(art: Article) {
        // An articleIndex outside articleIdList throws, and a second article with the same index
        // replaces the first.
        articleMap.put(articleIdList[art.articleIndex], art)
    }

    fun getArticle(key: String): Article? {
        return articleMap.get(key)
    }

    fun getArticleByIndex(i: Int): Article? {
        return articleMap.get(articleIdList[i])
    }

    /**
     * Gives true only if every listed ID has an available article, and true for an empty list.
     */
    override fun isAvailable(): Boolean = articleIdList.all { articleMap[it]?.isAvailable() == true }
}
