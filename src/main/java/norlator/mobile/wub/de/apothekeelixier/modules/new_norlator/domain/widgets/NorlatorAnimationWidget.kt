/*
 * Describes an animation widget for a screen: a frame rectangle, a path string, a repeat mode, a
 * slide direction and an animation time, each defaulting to an empty or NONE value so missing JSON
 * fields still build an object. Its position is left out of JSON and stays NONE when parsed.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets

import android.graphics.Rect
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.NorlatorPosition
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind
import kotlinx.android.parcel.Parcelize
import app.ui.style.SlideDirection as AnimationDirection
import app.ui.style.RepeatMode as AnimationMode
import app.ui.style.EmptyGeometry

@Parcelize
@JsonClass(generateAdapter = true)
data class NorlatorAnimationWidget(
    @Json(name = "frame") val frame: Rect = EmptyGeometry.emptyRect,
    override val kind: WidgetKind = WidgetKind.ANIMATION,
    @Json(name = "path") val path: String = "",
    @Json(name = "mode") val mode: AnimationMode = AnimationMode.NONE,
    @Json(name = "direction") val direction: AnimationDirection = AnimationDirection.NONE,
    @Json(name = "animationTime") val animationTime: Int = 0,
    @Transient override val position: NorlatorPosition = NorlatorPosition.NONE,
) : NorlatorScreenWidget
