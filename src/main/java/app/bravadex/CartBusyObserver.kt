/*
 * Passes each busy flag it receives straight to the fragment's updateModifiable.
 */
package app.bravadex

internal class CartBusyObserver(private val fragment: CartContentsFragment) : (Boolean) -> Unit {

    override fun invoke(busy: Boolean) {
        onBusyChanged(busy)
    }

    private fun onBusyChanged(busy: Boolean) {
        fragment.updateModifiable(busy)
    }
}
