/*
 * Drives the send button and its overlay from a single flag that says whether a reservation can be
 * made.
 */
package reservation

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone

class SubmitEnabledHandler(private val fragment: MakeReservationFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        onCanBeMade(p1)
    }

    private fun onCanBeMade(canBeMade: Boolean) {
        fragment.findViewCached<AppCompatTextView>(ViewIds.uiMakeReservationSend).isEnabled = canBeMade
        // The overlay gets the inverse flag: false disables the button and passes true here, while
        // true enables it and passes false.
        fragment.findViewCached<FrameLayout>(ViewIds.uiMakeReservationSendOverLay).setVisibleOrGone(!canBeMade)
    }
}
