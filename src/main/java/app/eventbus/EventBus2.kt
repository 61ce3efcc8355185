package app.eventbus

import com.jakewharton.rxrelay2.PublishRelay as a_2
import io.reactivex.Observable

object EventBus2 {

    private val relay: a_2<Any> = a_2.create()

    fun getStream(): Observable<Any> = relay

    /**
     * Post an event to all subscribers of the [getStream]
     */
    fun post(event: Any) = relay.accept(event)
}
