package norlator.mobile.wub.de.apothekeelixier.ui.widgets

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.NorlatorPosition
import javax.inject.Inject

/**
 * Tells the widgets of a magazine page about the life of their page: the page fragments [dispatch] the
 * events, the widget views observe the events of their page's [NorlatorPosition]. While an activity is
 * [attach]ed, switching the screen off sends [WidgetEventType.SCREEN_LOCKED] to the page resumed last.
 */
@ApplicationScope
class WidgetController @Inject constructor() {

    enum class WidgetEventType {
        ON_RESUME, ON_PAUSE, ON_DESTROY_VIEW, SCREEN_LOCKED
    }

    /**
     * type, event and position all read eventType and the indices. position is built anew on each
     * call, so == compares it with equals.
     */
    data class WidgetEvent(val eventType: WidgetEventType, val articleIndex: Int, val pageIndex: Int) {
        val type: WidgetEventType get() = eventType
        val event: WidgetEventType get() = eventType
        val position: NorlatorPosition get() = NorlatorPosition(articleIndex, pageIndex)
    }

    /**
     * Delivers only events dispatched after subscription; nothing is replayed.
     */
    private val subject = PublishSubject.create<WidgetEvent>()

    /**
     * Set only by ON_RESUME; pauses leave it as is, so SCREEN_LOCKED goes to the page resumed
     * last.
     */
    private var resumedPosition: NorlatorPosition? = null

    private val screenOffReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Nothing is sent before any page has resumed.
            resumedPosition?.let {
                dispatch(WidgetEvent(WidgetEventType.SCREEN_LOCKED, it.articlePosition, it.pagePosition))
            }
        }
    }

    val events: Observable<WidgetEvent> get() = subject

    fun events(): Observable<WidgetEvent> = subject

    fun observeEvents(): Observable<WidgetEvent> = subject

    /**
     * BUFFER keeps every event for a slow consumer, without a bound.
     */
    fun widgetEvents(): Flowable<WidgetEvent> = subject.toFlowable(BackpressureStrategy.BUFFER)

    /**
     * Emits the destruction of the view of the page at [position], then completes.
     */
    fun onDestroyEvent(position: NorlatorPosition): Maybe<WidgetEvent> =
        subject.filter { it.position == position && it.eventType == WidgetEventType.ON_DESTROY_VIEW }.firstElement()

    fun dispatch(event: WidgetEvent) {
        if (event.eventType == WidgetEventType.ON_RESUME) {
            resumedPosition = event.position
        }
        subject.onNext(event)
    }

    fun attach(activity: Activity) {
        // ACTION_SCREEN_OFF reaches only receivers registered at runtime, not ones declared in the
        // manifest.
        activity.registerReceiver(screenOffReceiver, IntentFilter(Intent.ACTION_SCREEN_OFF))
    }

    fun detach(activity: Activity) {
        // Needs a matching attach. Unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        activity.unregisterReceiver(screenOffReceiver)
    }
}
