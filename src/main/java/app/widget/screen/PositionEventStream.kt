/*
 * Narrows the widget controller's shared event stream to one position. It keeps only events whose
 * position equals the given one by ==, maps each to its event type and applies ioMain.
 */
package app.widget.screen

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.NorlatorPosition
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.WidgetController

import app.ui.helpers.ioMain

import io.reactivex.Observable

import javax.inject.Inject

class PositionEventStream @Inject constructor(
    private val widgetController: WidgetController
) : (NorlatorPosition) -> Observable<WidgetController.WidgetEventType> {

    override fun invoke(position: NorlatorPosition): Observable<WidgetController.WidgetEventType> {
        return widgetController.events().filter {
            it.position == position
        }.map { it.event }.ioMain()
    }

}
