/*
 * Holds a popover widget: like the link widget, it has a frame and a path, plus the popover's own
 * frame, a hit-test overlay colour, a close-button flag and colour, and a zoomable flag, read from
 * JSON by Moshi and passed as a Parcelable.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets

import android.graphics.Rect
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.NorlatorPosition
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind
import kotlinx.android.parcel.Parcelize
import app.ui.style.BackgroundColor
import app.ui.style.EmptyGeometry
import app.ui.style.OverlayColor

@Parcelize
@JsonClass(generateAdapter = true)
data class NorlatorPopoverWidget constructor(@Json(name = "frame") val frame: Rect = EmptyGeometry.emptyRect,
                                            override val kind: WidgetKind = WidgetKind.POPOVER,
                                            @Json(name = "path") val path: String = "",
                                            @Json(name = "popoverFrame") val popoverFrame: Rect = EmptyGeometry.emptyRect,
                                            @Json(name = "hitTestColor") val hitTestColor: OverlayColor = OverlayColor.BLACK,
                                            @Json(name = "displaysCloseButton") val isDisplaysCloseButton: Boolean = false,
                                            @Json(name = "zoomable") val isZoomable: Boolean = false,
                                            @Json(name = "closeButtonColor") val closeButtonColor: BackgroundColor = BackgroundColor.BLACK,
                                            @Transient override val position: NorlatorPosition = NorlatorPosition.NONE): NorlatorScreenWidget {
}
