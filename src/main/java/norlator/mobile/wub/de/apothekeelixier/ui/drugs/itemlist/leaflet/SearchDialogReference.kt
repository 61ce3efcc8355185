package norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.leaflet

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SearchDialogReference(receiver: Any) :
        FunctionReferenceImpl(0, receiver, RecentLeafletsFragment::class.java, "showSearchDialog", "showSearchDialog()V", 0),
        () -> Unit {
    fun invokeShowSearchDialog() = (receiver as RecentLeafletsFragment).showSearchDialog()
    override fun invoke() = invokeShowSearchDialog()
}
