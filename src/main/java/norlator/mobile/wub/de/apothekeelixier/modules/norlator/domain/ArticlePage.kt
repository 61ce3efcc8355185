/*
 * One Parcelable page of an article, with widgets, thumbnail and background colour marked @Expose
 * for Gson, plus its directory path and article and page indexes.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain

import android.os.Parcelable

import com.google.gson.annotations.Expose

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.Widget

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ArticlePage(
    @Expose
    var widgets: List<Widget> = listOf(),

    @Expose
    var thumbnail: String? = null,

    @Expose
    var backgroundColor: Int = 0,

    var directoryPath: String? = null,

    var articleIndex: Int = 0,

    var pageIndex: Int = 0
) : AvailableInterface, Parcelable {

    /**
     * True only if every widget reports itself available; a page with no widgets counts as
     * available, since all() on an empty list is true.
     */
    override fun isAvailable(): Boolean {
        return widgets.all { it.isAvailable() }
    }

}
