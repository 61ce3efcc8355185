/*
 * Exposes the integer payload of each NORLATOR_NEW_ISSUE_COUNT item event from the event bus as an
 * Observable, applying no schedulers itself.
 */
package app.streams

import app.events.EventBusWrapper
import norlator.mobile.wub.de.apothekeelixier.commons.UnscheduledObservable0
import norlator.mobile.wub.de.apothekeelixier.ui.commons.ItemEvent
import io.reactivex.Observable
import javax.inject.Inject

class NewIssueCountStream @Inject constructor(private val eventManager: EventBusWrapper): UnscheduledObservable0<Int> {
    override fun unscheduledStream(): Observable<Int> {
        return eventManager.getEventBus(ItemEvent.getClazz<Int>())
                .filter { it.type == ItemEvent.EventType.NORLATOR_NEW_ISSUE_COUNT }
                .map { it.item }
    }
}
