/*
 * Holds a link widget's frame rectangle and path string, with kind LINK by default, read from JSON
 * through a Moshi-generated adapter and passed between Android components as a Parcelable.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets

import android.graphics.Rect
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.NorlatorPosition
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind
import kotlinx.android.parcel.Parcelize
import app.ui.style.EmptyGeometry

@Parcelize
@JsonClass(generateAdapter = true)
data class NorlatorLinkWidget constructor(@Json(name = "frame") val frame: Rect = EmptyGeometry.emptyRect,
                                         override val kind: WidgetKind = WidgetKind.LINK,
                                         @Json(name = "path") val path: String = "",
                                         @Transient override val position: NorlatorPosition = NorlatorPosition.NONE): NorlatorScreenWidget {
}
