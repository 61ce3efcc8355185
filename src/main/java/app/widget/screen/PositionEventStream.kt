package app.widget.screen

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.NorlatorPosition
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.WidgetController

import app.ui.helpers.ioMain

import io.reactivex.Observable as f_2

import javax.inject.Inject

class PositionEventStream @Inject constructor(
    private val widgetController: WidgetController
) : (NorlatorPosition) -> f_2<WidgetController.WidgetEventType> {

    override fun invoke(position: NorlatorPosition): f_2<WidgetController.WidgetEventType> {
        return widgetController.events().filter {
            it.position == position
        }.map { it.event }.ioMain()
    }

}
