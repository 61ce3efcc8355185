/*
 * An error callback that only prints each received throwable's stack trace.
 */
package app.issue2

internal object PrintStackTraceHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
