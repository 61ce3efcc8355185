package tasks

import android.os.StrictMode
import java.util.concurrent.Callable

/**
 * Runs short tasks that read from disk (such as shared preferences) on the calling thread,
 * with disk reads allowed there.
 */
object TaskExecutor {

    /**
     * Runs [callable] and returns its result.
     */
    @JvmStatic
    @Throws(Exception::class)
    @Suppress("UNCHECKED_CAST")
    fun <T> execute(callable: Callable<*>): T {
        // Disk reads are allowed only for this call. The finally block restores the previous
        // policy even when call() throws.
        val oldPolicy = StrictMode.allowThreadDiskReads()
        try {
            return callable.call() as T
        } finally {
            StrictMode.setThreadPolicy(oldPolicy)
        }
    }
}
