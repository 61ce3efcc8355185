/*
 * Forwards each reservation result, an OrderDateIssue, to the fragment's showDateIssue without
 * transforming it.
 */
package reservation

import app.identity.OrderDateIssue as ReservationResult

class ReservationResultHandler(private val fragment: MakeReservationFragment) : (ReservationResult) -> Unit {
    override fun invoke(p1: ReservationResult) {
        onResult(p1)
    }

    private fun onResult(result: ReservationResult) {
        fragment.showDateIssue(result)
    }
}
