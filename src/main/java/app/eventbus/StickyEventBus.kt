package app.eventbus

import com.jakewharton.rxrelay2.BehaviorRelay as b_2
import io.reactivex.Observable

object StickyEventBus {

    private val relay: b_2<Any> = b_2.create()

    val stream: Observable<Any> = relay

    /**
     * Push an event to all event stream subscribers
     */
    fun post(event: Any) = relay.accept(event)
}
