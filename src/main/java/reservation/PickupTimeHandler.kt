/*
 * Applies a selected pickup time to the fragment's pickup views. It converts the time to a Date
 * once, then wires the click actions on the date and hour controls, clears field errors, and
 * writes the formatted date and hour into the two inputs.
 */
package reservation

import android.widget.FrameLayout
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import norlator.mobile.wub.de.apothekeelixier.ui.customview.ExtendedInputLayout
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.makereservation.SelectedPickupTime

class PickupTimeHandler(private val fragment: MakeReservationFragment) : (SelectedPickupTime) -> Unit {
    override fun invoke(p1: SelectedPickupTime) {
        onPickupTime(p1)
    }

    private fun onPickupTime(time: SelectedPickupTime) {
        // The time is converted once, so all three steps below work on the same Date.
        val date = time.toDate()

        setupPickupTimeViews(date)
        clearFieldErrors()
        updatePickupTimeFields(date)
    }

    private fun setupPickupTimeViews(date: java.util.Date) {
        // The layout is enabled here because a disabled view does not deliver clicks to the
        // listener set next.
        fragment.findViewCached<FrameLayout>(ViewIds.pickupDateLayout).apply {
            isEnabled = true
            setOnClickListener(fragment.createAddToCalendarAction(date))
        }
        fragment.findViewCached<ExtendedInputLayout>(ViewIds.pickupDateInput).setOnClickListener(fragment.createAddToCalendarAction(date))
        // The hour layout and hour input get the remove action, and the date pair above gets the
        // add action, all built for this date.
        fragment.findViewCached<FrameLayout>(ViewIds.pickupHourLayout).apply {
            isEnabled = true
            setOnClickListener(fragment.createRemoveFromCalendarAction(date))
        }
        fragment.findViewCached<ExtendedInputLayout>(ViewIds.pickupHourInput).setOnClickListener(fragment.createRemoveFromCalendarAction(date))
    }

    private fun clearFieldErrors() {
        fragment.clearFieldErrors()
    }

    private fun updatePickupTimeFields(date: java.util.Date) {
        fragment.findViewCached<ExtendedInputLayout>(ViewIds.pickupDateInput).text = fragment.dateFormat.format(date)
        fragment.findViewCached<ExtendedInputLayout>(ViewIds.pickupHourInput).text = fragment.hourFormat.format(date)
    }
}
