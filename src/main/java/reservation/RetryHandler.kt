/*
 * Retries by asking the view model to make the reservation again for the fragment's cartId.
 */
package reservation

class RetryHandler(private val fragment: MakeReservationFragment) : () -> Unit {
    override fun invoke() {
        retry()
    }

    private fun retry() {
        fragment.reservationViewModel.makeReservation(fragment.cartId)
    }
}
