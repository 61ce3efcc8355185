/*
 * Holds one page's widgets, thumbnail and background color from JSON, plus a transient directory
 * and indices for local placement; the page is available only when every widget is.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.squareup.moshi.JsonClass
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.AvailableInterface
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorScreenWidget
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ArticlePage(
    @Expose val widgets: List<NorlatorScreenWidget> = emptyList(),
    @Expose val thumbnail: String = "",
    @Expose val backgroundColor: Int = 0,
    @Transient val directoryPath: String = "",
    @Transient val articleIndex: Int = 0,
    @Transient val pageIndex: Int = 0
) : AvailableInterface,
    Parcelable {

    /**
     * A page with no widgets counts as available, because all() is true for an empty list.
     */
    override fun isAvailable() = widgets.all(NorlatorScreenWidget::isAvailable)
}
