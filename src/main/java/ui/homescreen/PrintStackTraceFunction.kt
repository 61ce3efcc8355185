/*
 * Wraps Throwable.printStackTrace as a function value, for use as an error callback.
 */
package ui.homescreen

internal object PrintStackTraceFunction : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable): Unit = throwable.printStackTrace()
}
