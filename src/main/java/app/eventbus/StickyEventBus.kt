package app.eventbus

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

object StickyEventBus {

    /**
     * BehaviorRelay replays the latest event of any type to each new subscriber.
     */
    private val relay: BehaviorRelay<Any> = BehaviorRelay.create()

    val stream: Observable<Any> = relay

    /**
     * Push an event to all event stream subscribers
     */
    fun post(event: Any) = relay.accept(event)
}
