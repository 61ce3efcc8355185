/*
 * Holds one article's title, guid and pages, which are marked @Expose for Gson, alongside its
 * local directory, manifest id and index; it is Parcelable so it can be passed in Android bundles.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Article(
    @Expose
    var title: String? = null,

    @Expose
    var guid: String? = null,

    @Expose
    var pages: List<ArticlePage>? = null,

    var directoryPath: String,

    var manifestId: String? = null,

    var articleIndex: Int = 0
) : NorlatorArticle, AvailableInterface, Parcelable {

    /**
     * Available only when every page is available; null pages give false, while an empty page list
     * gives true because all() on an empty list is true.
     */
    override fun isAvailable(): Boolean {
        return pages?.all { it.isAvailable() } ?: false
    }

}
