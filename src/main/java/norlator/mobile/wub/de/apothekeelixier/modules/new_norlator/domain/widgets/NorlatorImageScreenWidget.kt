/*
 * Holds one image widget's screen settings: frame, image path, scroll and zoom flags, offset,
 * center point, pinned side and anchor. Every property has a default, so a widget can be built
 * when JSON leaves keys out. Moshi reads and writes it through its own adapter. `position` is
 * marked `@Transient`, so the adapter neither reads nor writes it.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets

import android.graphics.Point
import android.graphics.Rect
import app.ui.style.AnchorPosition
import app.ui.style.EmptyGeometry
import app.ui.style.SideSelection
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.NorlatorPosition
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind
import kotlinx.android.parcel.Parcelize

/**
 * The adapter's reflective path needs a default for every constructor parameter, so any new
 * property here must also get a default.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class NorlatorImageScreenWidget(
    @Json(name = "frame") val frame: Rect = EmptyGeometry.emptyRect,
    @Json(name = "kind") override val kind: WidgetKind = WidgetKind.IMAGE,
    @Json(name = "path") val path: String = "",
    @Json(name = "scrollable") val isScrollable: Boolean = false,
    @Json(name = "zoomable") val isZoomable: Boolean = false,
    @Json(name = "offset") val offset: Int = 0,
    @Json(name = "centerPoint") val centerPoint: Point = EmptyGeometry.emptyPoint,
    @Json(name = "pinImage") val pinImage: SideSelection = SideSelection.NONE,
    @Json(name = "anchorType") override val anchorType: AnchorPosition = AnchorPosition.NONE,
    @Transient override val position: NorlatorPosition = NorlatorPosition.NONE
) : NorlatorScreenWidget {
}
