/*
 * A function object that casts its receiver to RecentLeafletsFragment and opens its search screen.
 * The cast throws ClassCastException for any other receiver type.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.leaflet

internal class SearchDialogReference(private val receiver: Any) :
        () -> Unit {
    fun invokeShowSearchDialog() = (receiver as RecentLeafletsFragment).openSearchScreen()
    override fun invoke() = invokeShowSearchDialog()
}
