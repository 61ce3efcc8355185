/*
 * Disposes the shared CompositeDisposable when an ON_DESTROY_VIEW event arrives, ending the
 * gallery's position and widget-event subscriptions. Other event types are ignored.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.norlator.views.viewbuilders

import norlator.mobile.wub.de.apothekeelixier.ui.widgets.WidgetController

import io.reactivex.disposables.CompositeDisposable

internal class WidgetEventHandler(
        private val compositeDisposable: CompositeDisposable
) : (WidgetController.WidgetEvent) -> Unit {
    override fun invoke(widgetEvent: WidgetController.WidgetEvent) {
        if (widgetEvent.type === WidgetController.WidgetEventType.ON_DESTROY_VIEW) {
            compositeDisposable.dispose()
        }
    }
}
