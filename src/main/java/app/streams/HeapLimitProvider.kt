/*
 * Reports the app's heap limit in megabytes or kilobytes, using the large-heap limit when the
 * debuggable check passes.
 */
package app.streams

import android.app.ActivityManager
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication
import javax.inject.Inject

class HeapLimitProvider @Inject constructor (
    @ForApplication private val activityManager: ActivityManager,
    private val hasLargeHeapInfoProvider: AppDebuggableChecker
) {

    /**
     * Example: a 256 MB limit gives 262144 KB.
     */
    val memoryClassKb: Int
        get() = memoryClassMb * 1024

    val memoryClassMb: Int
        get() = if (hasLargeHeapInfoProvider.isDebuggable())
                activityManager.largeMemoryClass
            else activityManager.memoryClass
}
