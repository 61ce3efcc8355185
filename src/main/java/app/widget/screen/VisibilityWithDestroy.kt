/*
 * Wraps the page-visibility stream so that, once it is subscribed, a destroy event at the widget's
 * position disposes a composite holding both the destroy listener and this visibility
 * subscription.
 */
package app.widget.screen

import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorScreenWidget
import io.reactivex.Observable
import javax.inject.Inject
import kotlin.jvm.functions.Function1

class VisibilityWithDestroy @Inject constructor(private val isWidgetVisibleOnPage: WidgetVisibleOnPage, private val listenToOnDestroyEvents: WidgetDestroyListener) : Function1<NorlatorScreenWidget, Observable<Boolean>> {
    override fun invoke(widget: NorlatorScreenWidget): Observable<Boolean> {
        return isWidgetVisibleOnPage.invoke(widget)
                .doOnSubscribe(listenToOnDestroyEvents.invoke(widget.position) { it.dispose() })
    }

}
