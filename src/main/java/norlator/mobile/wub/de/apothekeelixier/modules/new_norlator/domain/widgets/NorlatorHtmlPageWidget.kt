/*
 * Describes an HTML page screen widget: its frame, kind, page path and two flags for reloading on
 * every show and disabling user interaction. Moshi generates its JSON adapter and Parcelize makes
 * it parcelable.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets

import android.graphics.Rect
import app.ui.style.EmptyGeometry
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.NorlatorPosition
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind
import kotlinx.android.parcel.Parcelize

/**
 * Only position is left out of JSON, so decoded widgets hold NONE there.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class NorlatorHtmlPageWidget(
    @Json(name = "frame")
    val frame: Rect = EmptyGeometry.emptyRect,
    override val kind: WidgetKind = WidgetKind.HTMLPAGE,

    @Json(name = "path")
    val path: String = "",
    @Json(name = "reloadOnEveryShow")
    val isReloadOnEveryShow: Boolean = false,
    @Json(name = "disableUserInteraction")
    val isDisableUserInteraction: Boolean = false,

    @Transient
    override val position: NorlatorPosition = NorlatorPosition.NONE
) : NorlatorScreenWidget {
}
