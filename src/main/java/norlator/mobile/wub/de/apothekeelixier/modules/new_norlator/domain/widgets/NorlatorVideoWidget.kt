/*
 * Models a video widget as an immutable value that Moshi reads and writes through a generated
 * adapter and that can be passed as a Parcelable. Every field has a default, so missing JSON
 * properties become empty strings, an empty rect or false.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets

import android.graphics.Rect
import app.ui.style.EmptyGeometry
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.NorlatorPosition
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class NorlatorVideoWidget(
    @Json(name = "frame")
    val frame: Rect = EmptyGeometry.emptyRect,

    override val kind: WidgetKind = WidgetKind.VIDEO,

    @Json(name = "path")
    val path: String = "",

    @Json(name = "previewImagePath")
    val previewImagePath: String = "",

    @Json(name = "playButtonImagePath")
    val playButtonImagePath: String = "",

    @Json(name = "autoplay")
    val isAutoplay: Boolean = false,

    @Json(name = "fullscreen")
    val isFullscreen: Boolean = false,

    @Json(name = "hideAfterPlay")
    val isHideAfterPlay: Boolean = false,

    @Json(name = "hideControls")
    val isHideControls: Boolean = false,

    @Transient
    override val position: NorlatorPosition = NorlatorPosition.NONE
) : NorlatorScreenWidget
