package app.eventbus

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

object EventBus2 {

    /**
     * PublishRelay keeps no events, so subscribers see only posts made after they subscribe.
     */
    private val relay: PublishRelay<Any> = PublishRelay.create()

    fun getStream(): Observable<Any> = relay

    /**
     * Post an event to all subscribers of the [getStream]
     */
    fun post(event: Any) = relay.accept(event)
}
