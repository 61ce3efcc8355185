/*
 * Describes an audio-player screen widget with its frame, media path, text color and autoplay
 * flag, plus a position from the NorlatorScreenWidget contract. It can be parcelled, and Moshi
 * reads and writes it as JSON under the keys in the @Json annotations.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets

import android.graphics.Rect

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import app.ui.style.EmptyGeometry
import app.ui.style.TextColor
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.NorlatorPosition
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind

import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class NorlatorAudioWidget(
   @Json(name = "frame")
   val frame: Rect = EmptyGeometry.emptyRect,

   override val kind: WidgetKind = WidgetKind.AUDIOPLAYER,

   @Json(name = "path")
   val path: String = "",

   @Json(name = "color")
   val color: TextColor = TextColor.BLACK,

   @Json(name = "autoplay")
   val isAutoplay: Boolean = false,

   // Not read from or written to JSON; always starts from the default.
   @Transient
   override val position: NorlatorPosition = NorlatorPosition.NONE
) : NorlatorScreenWidget
