/*
 * Delivers one-off values to callbacks bound to a LifecycleOwner, and never keeps a value for
 * later. Each NotificationWrapper registers itself in observerList and with the lifecycle when it
 * is created, and removes itself from both on ON_DESTROY. postValue hands the value to the
 * handler's thread, where only active observers receive it.
 */
package norlator.mobile.wub.de.apothekeelixier.utils.lifecycle

import android.os.Handler
import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.ConcurrentLinkedQueue

class LiveEvent<T> {

    /**
     * A concurrent queue lets unregister remove a wrapper while dispatchValue is iterating,
     * without an exception.
     */
    protected val observerList = ConcurrentLinkedQueue<NotificationWrapper<T>>()

    /**
     * A Handler built without arguments uses the looper of the thread that constructs this
     * LiveEvent.
     */
    private val handler = Handler()

    class NotificationWrapper<T>(
        private val owner: LiveEvent<T>,
        private val lifecycleOwner: LifecycleOwner,
        private val notification: (T) -> Unit,
        private val minimalState: Lifecycle.State
    ) : LifecycleEventObserver {

        init {
            owner.observerList.add(this)
            lifecycleOwner.lifecycle.addObserver(this)
        }

        fun getNotification(): (T) -> Unit = notification

        // With the default STARTED, a RESUMED or STARTED lifecycle passes and a CREATED one does
        // not.
        fun isActive() = lifecycleOwner.lifecycle.currentState.isAtLeast(minimalState)

        fun unregister() {
            lifecycleOwner.lifecycle.removeObserver(this)
            owner.observerList.remove(this)
        }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_DESTROY -> unregister()
                else -> Unit
            }
        }
    }

    @MainThread
    fun observe(
        lifecycleOwner: LifecycleOwner,
        minimalState: Lifecycle.State = Lifecycle.State.STARTED,
        notification: (T) -> Unit
    ): NotificationWrapper<in T> = NotificationWrapper(
        owner = this,
        lifecycleOwner = lifecycleOwner,
        notification = notification,
        minimalState = minimalState
    )

    fun postValue(value: T) {
        handler.post { dispatchValue(value) }
    }

    @MainThread
    fun dispatchValue(value: T) = observerList.forEach {
        val wrapper = it
        // Inactive observers skip this value and never receive it later.
        if (wrapper.isActive()) {
            wrapper.getNotification().invoke(value)
        }
    }
}
