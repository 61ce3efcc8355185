package reservation

import identity.ReservationResult

class ReservationResultHandler(private val fragment: MakeReservationFragment) : (ReservationResult) -> Unit {
    override fun invoke(p1: ReservationResult) {
        onResult(p1)
    }

    private fun onResult(result: ReservationResult) {
        fragment.callShowResult(result)
    }
}
