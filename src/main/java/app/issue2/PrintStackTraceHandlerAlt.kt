/*
 * An error callback with the same behavior: it only prints the throwable's stack trace.
 */
package app.issue2

internal object PrintStackTraceHandlerAlt : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
