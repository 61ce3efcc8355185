/*
 * On each call, shows the calendar-event dialog for the fragment's cartId, with FinishOnDismiss
 * restarting navigation once that dialog is dismissed.
 */
package reservation

import androidx.fragment.app.Fragment

class ConfirmDialogHandler(private val fragment: MakeReservationFragment) : (Fragment?) -> Unit {
    override fun invoke(p1: Fragment?) {
        showConfirmDialog(p1)
    }

    private fun showConfirmDialog(dialogFragment: Fragment?) {
        fragment.createCalendarEventScreen.showDialog(fragment.cartId, FinishOnDismiss(fragment))
    }
}
