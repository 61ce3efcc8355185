package norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain

import androidx.annotation.Keep
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.Widget

@Keep
class HomeScreenDefinition {
    var widgets: List<Widget> = listOf()
    var backgroundImage: String? = null

    // master widgets, if any, are moved to the end of the list
    val widgetsProper: List<Widget>
        get() = if (widgets.none { it is HomeScreenMasterWidget }) {
            widgets
        } else {
            // filter keeps the original order within each group. When no master widget is present,
            // the same list is returned without copying.
            widgets.filter { it !is HomeScreenMasterWidget } +
                    widgets.filterIsInstance<HomeScreenMasterWidget>()
        }
}
