/*
 * A filter predicate that passes only widget events whose position equals the gallery's, so each
 * gallery reacts to events for its own widget.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.norlator.views.viewbuilders

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.Gallery
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.WidgetController

internal class WidgetEventMatcher(
        private val gallery: Gallery
) : (WidgetController.WidgetEvent) -> Boolean {
    override fun invoke(widgetEvent: WidgetController.WidgetEvent): Boolean {
        return widgetEvent.position == gallery.position
    }
}
