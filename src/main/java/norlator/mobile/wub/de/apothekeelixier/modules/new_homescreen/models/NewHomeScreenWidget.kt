/*
 * Describes a home screen widget by its kind, its frame rectangle and its anchor type, all exposed
 * as read-only properties.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models

import android.graphics.Rect

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreenWidget

interface NewHomeScreenWidget {
    val kind: WidgetKind
    val frame: Rect
    val anchorType: HomeScreenWidget.AnchorType
}
