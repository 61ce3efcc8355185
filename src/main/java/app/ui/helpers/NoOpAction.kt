/*
 * Function with no arguments that does nothing, used as the default completion callback.
 */
package app.ui.helpers

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
