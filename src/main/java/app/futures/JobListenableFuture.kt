/*
 * Exposes a coroutine Job as a Guava ListenableFuture whose value the caller supplies through
 * setResult, with every future method delegating to a SettableFuture. A completion handler
 * registered at construction mirrors the job's end state onto that future, so setResult must run
 * before the job finishes normally.
 */
package app.futures

import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job

class JobListenableFuture<R>(
    private val job: Job,
    private val underlying: SettableFuture<R> = SettableFuture.create()
) : ListenableFuture<R> {

    init {
        job.invokeOnCompletion { e ->
            if (e == null) {
                // A job that ends normally without setResult having been called fails this check
                // with IllegalArgumentException.
                require(underlying.isDone)
            } else if (e is CancellationException) {
                underlying.cancel(true)
            } else {
                // Unwraps one level, so a failure wrapping an IOException reports the IOException
                // itself.
                underlying.setException(e.cause ?: e)
            }
        }
    }

    override fun addListener(listener: Runnable, executor: Executor) =
        underlying.addListener(listener, executor)

    fun setResult(result: R) {
        underlying.set(result)
    }

    /**
     * Cancels only the settable future; the job is not cancelled from here.
     */
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = underlying.cancel(mayInterruptIfRunning)

    override fun isDone(): Boolean = underlying.isDone

    override fun get(): R = underlying.get()

    override fun get(timeout: Long, unit: TimeUnit?): R = underlying.get(timeout, unit)

    override fun isCancelled(): Boolean = underlying.isCancelled

}
