/*
 * Drives the next-preorder reload button from the cart's busy flag. While busy, the button is
 * hidden, cannot be clicked and has no listener. When idle, it is shown and a click reloads the
 * cart.
 */
package app.bravadex

import android.view.View
import android.widget.FrameLayout
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds

internal class CartButtonsObserver(private val fragment: CartContentsFragment) : (Boolean) -> Unit {

    override fun invoke(isBusy: Boolean) {
        onBusyChangedForButton(isBusy)
    }

    private fun onBusyChangedForButton(busy: Boolean) {
        val nextPreorderReloadButton = fragment.requireView().findViewById<FrameLayout>(ViewIds.uiNextPreorderReloadButton)
        nextPreorderReloadButton.isClickable = !busy
        nextPreorderReloadButton.setVisibleOrGone(!busy)
        // The button only reacts to clicks while the cart is idle
        nextPreorderReloadButton.setOnClickListener(
            if (!busy) {
                // The listener ignores the clicked view and only calls loadCart on the fragment.
                View.OnClickListener { retryLoad(fragment, it) }
            } else {
                null
            }
        )
    }

    private fun retryLoad(fragment: CartContentsFragment, it: View) {
        fragment.loadCart()
    }
}
