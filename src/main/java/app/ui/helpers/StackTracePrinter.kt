/*
 * Error callback that prints the throwable's stack trace; used as the default onError for
 * subscribeToLiveData.
 */
package app.ui.helpers

internal object StackTracePrinter : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }
}
