/*
 * Single shared error handler function that prints each given throwable's stack trace.
 */
package app.norlator.articlepage

internal class PrintStackTraceHandler private constructor() : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }

    companion object {
        val instance = PrintStackTraceHandler()
    }
}
