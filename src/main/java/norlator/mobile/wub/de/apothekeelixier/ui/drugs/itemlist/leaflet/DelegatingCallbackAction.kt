/*
 * Wraps a no-argument lambda as a function object whose invoke runs it directly.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.leaflet

internal class DelegatingCallbackAction(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback()
}
