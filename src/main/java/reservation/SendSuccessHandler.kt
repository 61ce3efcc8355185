/*
 * After a successful send, shows the success message with a follow-up that opens the calendar
 * dialog, and keeps the disposable that is returned.
 */
package reservation

import de.wortundbildverlag.mobil.torvania.R

class SendSuccessHandler(private val fragment: MakeReservationFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        onSendSuccess(p1)
    }

    private fun onSendSuccess(@Suppress("UNUSED_PARAMETER") unit: Unit) {
        // Dispose first, before the only reference is overwritten.
        fragment.dateDisposable.dispose()

        fragment.dateDisposable =
            fragment.animatedActionScreen.showMessage(
                R.string.make_reservation_send_success,
                ConfirmDialogHandler(fragment)
            )
    }
}
