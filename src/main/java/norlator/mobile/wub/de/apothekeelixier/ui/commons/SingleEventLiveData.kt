package norlator.mobile.wub.de.apothekeelixier.ui.commons

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * [MutableLiveData] for one-off events: each value set is delivered once, to one observer, and not again
 * when an observer subscribes later (e.g. after a configuration change).
 */
class SingleEventLiveData<T> : MutableLiveData<T>() {

    /**
     * Set by setValue and cleared by the first observer that takes the value, so later observers
     * and re-subscriptions get nothing.
     */
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        // Set before super.setValue, because that dispatches to active observers at once.
        pending.set(true)
        super.setValue(value)
    }

    /**
     * Sends an event without a value.
     */
    @MainThread
    fun call() {
        value = null
    }

    /**
     * Sends an event without a value, as [call].
     */
    @MainThread
    fun clearValue() = call()
}
