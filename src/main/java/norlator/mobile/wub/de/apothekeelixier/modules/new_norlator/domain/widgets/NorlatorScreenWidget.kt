/*
 * Defines the shared contract for screen widgets. Every widget must supply a position, while kind
 * and anchorType fall back to UNKNOWN and NONE unless an implementation overrides them.
 * isAvailable reports true unless overridden.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets

import android.os.Parcelable
import app.ui.style.AnchorPosition
import com.squareup.moshi.Json
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.AvailableInterface
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.NorlatorPosition
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind

interface NorlatorScreenWidget : AvailableInterface, Parcelable {
    @Json(name = "kind")
    val kind: WidgetKind
        get() = WidgetKind.UNKNOWN

    val position: NorlatorPosition

    @Json(name = "anchorType")
    val anchorType: AnchorPosition
        get() = AnchorPosition.NONE

    override fun isAvailable(): Boolean = true
}
