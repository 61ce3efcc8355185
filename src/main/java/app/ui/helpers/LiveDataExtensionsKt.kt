@file:JvmName("LiveDataExtensionsKt")

package app.ui.helpers

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * The mediator only listens to the source while it has an active observer, so nothing is emitted
 * before then.
 */
internal fun <T> LiveData<T>.debounce(delayMillis: Long): MediatorLiveData<T> {
    val mld = MediatorLiveData<T>()
    val handler = android.os.Handler(Looper.getMainLooper())
    // Publishes the latest source value once the source stayed quiet for the delay
    val runnable = Runnable {
        mld.value = this.value
    }

    mld.addSource(this) {
        // Each new value cancels the pending publish, so a burst yields just its last value.
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, delayMillis)
    }
    return mld
}
