/*
 * Produces a Completable that finishes once a minimum duration, three seconds by default, has
 * passed since a given millisecond timestamp, measured with an injectable clock.
 */
package app.factory.viewmodel

import norlator.mobile.wub.de.apothekeelixier.commons.UnscheduledCompletable
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class DelayedCompletable(
    private val timeUnit: TimeUnit = TimeUnit.SECONDS,
    private val delay: Long = 3,
    private val currentTimeMillisSupplier: () -> Long = { System.currentTimeMillis() }
) : UnscheduledCompletable<Long> {

    private val delayInMillis: Long
        get() = timeUnit.toMillis(delay)

    // Waits only for the part of the delay that has not yet passed since startInThePast
    override fun unscheduledStream(startInThePast: Long): Completable {
        // With defaults, a start 1000 ms ago leaves 3000 - 1000 = 2000 ms to wait; a future start
        // clamps elapsed time to 0, so the full delay is waited.
        return currentTimeMillisSupplier().minus(startInThePast)
            .let { if (it < 0) 0L else it }
            .let { delayInMillis.minus(it) }
            .let { if (it < 0) 0L else it }
            .let { remainingTime: Long ->
                if (remainingTime == 0L) {
                    Completable.complete()
                } else {
                    val timerInMillis = TimeUnit.MILLISECONDS.toMillis(remainingTime)
                    // The timer fires on the Android main thread.
                    Completable.timer(timerInMillis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                }
            }
    }
}
