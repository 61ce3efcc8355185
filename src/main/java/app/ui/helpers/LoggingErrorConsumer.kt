package app.ui.helpers

import io.reactivex.functions.Consumer

/**
 * Logs the error with [message] and then hands it on to [onError], if given.
 */
class LoggingErrorConsumer(
    private val message: String = "",
    private val onError: ((Throwable) -> Unit)? = null
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Logged before onError runs, so the error is recorded even if onError throws.
        logErrorWithThrowable(message, t)
        onError?.invoke(t)
    }
}
