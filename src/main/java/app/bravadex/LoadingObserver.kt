/*
 * Mirrors the busy flag onto the cart's loading layout, so the loading indicator shows while busy
 * is true. It needs the fragment's view to exist when it is invoked.
 */
package app.bravadex

import norlator.mobile.wub.de.apothekeelixier.ui.widgets.LoadingLayout
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds

internal class LoadingObserver(private val fragment: CartContentsFragment) : (Boolean) -> Unit {

    override fun invoke(busy: Boolean) {
        onLoadingChanged(busy)
    }

    private fun onLoadingChanged(busy: Boolean) {
        fragment.requireView()
            .findViewById<LoadingLayout>(ViewIds.uiCartLoadingLayout)
            .setLoadingVisible(busy)
    }
}
