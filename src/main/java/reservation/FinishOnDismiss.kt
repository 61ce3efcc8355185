/*
 * Restarts the fragment's navigation whenever it is invoked with a dismissed dialog fragment.
 */
package reservation

import androidx.fragment.app.Fragment

class FinishOnDismiss(private val fragment: MakeReservationFragment) : (Fragment) -> Unit {
    override fun invoke(p1: Fragment) {
        onDismissed(p1)
    }

    private fun onDismissed(dismissed: Fragment) {
        fragment.restartNavigation()
    }
}
