/*
 * Builds a parcelable table-of-contents entry from either of two article models, keeping the
 * article index, title and thumbnail paths.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.tableofcontents.domain

import android.os.Parcelable
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.Article
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.Article as NewArticle
import kotlinx.android.parcel.Parcelize
import java.io.File

@Parcelize
data class TableOfContentItem(
    val id: Int,
    val title: String,
    val pageThumbnails: List<String>
) : Parcelable {

    /**
     * A null title becomes empty and null pages an empty list; each thumbnail is joined onto its
     * page's directory as an absolute path.
     */
    constructor(article: Article) : this(
        id = article.articleIndex,
        title = article.title ?: "",
        pageThumbnails = (article.pages ?: listOf()).map {
            File(it.directoryPath, it.thumbnail ?: "").absolutePath
        }
    )

    /**
     * Title and thumbnails are taken as they are, with no directory joined.
     */
    constructor(article: NewArticle) : this(
        id = article.articleIndex,
        title = article.title,
        pageThumbnails = article.pages.map { it.thumbnail }
    )
}
