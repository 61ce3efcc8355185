/*
 * Shows each error on the error screen with a retry that calls makeReservation again.
 */
package reservation

class ErrorHandler(private val fragment: MakeReservationFragment) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        onError(p1)
    }

    private fun onError(e: Throwable) {
        // Dispose the previous subscription before the only reference to it is overwritten.
        fragment.branchesDisposable.dispose()

        fragment.branchesDisposable =
            fragment.makeReservationErrorScreen
                .showError(e, RetryHandler(fragment))
    }
}
