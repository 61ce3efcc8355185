/*
 * Receives a flag saying whether the add button should be shown and switches that button between
 * visible and gone. It then works out the visibility of the bottom button container from both the
 * add button and the reservation button. The add button must be updated first, because the
 * container check reads its new state.
 */
package app.bravadex

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import norlator.mobile.wub.de.apothekeelixier.ui.commons.isVisibleOrGoneState
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds

internal class BottomButtonsObserver(private val fragment: CartContentsFragment) : (Boolean) -> Unit {

    override fun invoke(shown: Boolean) {
        onAddButtonStateChanged(shown)
    }

    private fun onAddButtonStateChanged(shown: Boolean) {
        // Each view is looked up again from requireView, so this must run only while the fragment
        // has a view. For example, shown=false with the reservation button visible still leaves
        // the container visible.
        fragment.requireView()
            .findViewById<AppCompatButton>(ViewIds.uiCartContentsAdd)
            .setVisibleOrGone(shown)

        // The container stays visible while at least one of its buttons is
        fragment.requireView()
            .findViewById<FrameLayout>(ViewIds.uiBottomButtonsContainer)
            .setVisibleOrGone(
                fragment.requireView()
                    .findViewById<AppCompatButton>(ViewIds.uiCartContentsAdd)
                    .isVisibleOrGoneState() ||
                        fragment.requireView()
                            .findViewById<AppCompatTextView>(ViewIds.uiMakeReservationButton)
                            .isVisibleOrGoneState()
            )
    }
}
