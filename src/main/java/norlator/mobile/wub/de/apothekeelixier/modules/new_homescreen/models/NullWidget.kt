/*
 * Provides one shared NewHomeScreenWidget whose values are fixed: kind UNKNOWN, frame
 * HomeScreenRoot.invalidRect and anchor NONE. The @Json annotations map each property to the JSON
 * key of the same name.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models

import android.graphics.Rect

import com.squareup.moshi.Json

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreenWidget

object NullWidget : NewHomeScreenWidget {
    @Json(name = "kind")
    override val kind: WidgetKind = WidgetKind.UNKNOWN
    @Json(name = "frame")
    override val frame: Rect = HomeScreenRoot.invalidRect
    @Json(name = "anchorType")
    override val anchorType: HomeScreenWidget.AnchorType = HomeScreenWidget.AnchorType.NONE
}
