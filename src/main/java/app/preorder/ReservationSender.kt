/*
 * Sends a reservation for a cart by chaining five use cases in a fixed order: optional user data
 * save, note, pickup date, chosen branch, then the send itself. The injected constructor leaves
 * the per-reservation values empty, and the with methods each return a new instance with one value
 * replaced, so a shared injected instance is never altered. saveData, pickupDate and
 * preorderBranch must be set before unscheduledStream is called, while the note may stay empty.
 * Each stage starts only after the one before completes, and an error ends the chain before the
 * send.
 */
package app.preorder

import app.streams.PreorderBranchSaver
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PreorderBranches.PreorderBranch
import io.reactivex.Completable
import java.util.Date
import javax.inject.Inject

class ReservationSender(
        private val updateCartNoteUseCase: CartNoteUpdater,
        private val saveUserDataUseCase: UserSaver,
        private val updateCartDueDateUseCase: CartDueDateUpdater,
        private val sendReservationUseCase: PreorderSender,
        private val updateChosenCartPharmacyUseCase: PreorderBranchSaver,
        private val saveData: Boolean? = null,
        private val pickupDate: Date? = null,
        private val reservationNote: String = "",
        private val preorderBranch: PreorderBranch? = null
) : IoMainCompletable<Long> {

    /**
     * Used for injection; the null and empty values here are what unscheduledStream later checks,
     * so the injected instance cannot send until the withers fill them in.
     */
    @Inject constructor(
            updateCartNoteUseCase: CartNoteUpdater,
            saveUserDataUseCase: UserSaver,
            updateCartDueDateUseCase: CartDueDateUpdater,
            sendReservationUseCase: PreorderSender,
            updateChosenCartPharmacyUseCase: PreorderBranchSaver
    ) : this(
            updateCartNoteUseCase,
            saveUserDataUseCase,
            updateCartDueDateUseCase,
            sendReservationUseCase,
            updateChosenCartPharmacyUseCase,
            null,
            null,
            "",
            null
    )

    /**
     * Like the other withers, copies every field and swaps in one, so calls can be chained in any
     * order.
     */
    fun withSaveData(saveData: Boolean): ReservationSender {
        return ReservationSender(
                updateCartNoteUseCase,
                saveUserDataUseCase,
                updateCartDueDateUseCase,
                sendReservationUseCase,
                updateChosenCartPharmacyUseCase,
                saveData,
                pickupDate,
                reservationNote,
                preorderBranch
        )
    }

    fun withPickupDate(pickupDate: Date): ReservationSender {
        return ReservationSender(
                updateCartNoteUseCase,
                saveUserDataUseCase,
                updateCartDueDateUseCase,
                sendReservationUseCase,
                updateChosenCartPharmacyUseCase,
                saveData,
                pickupDate,
                reservationNote,
                preorderBranch
        )
    }

    /**
     * Optional: without this call the note saved on the cart is the empty string.
     */
    fun withReservationNote(reservationNote: String): ReservationSender {
        return ReservationSender(
                updateCartNoteUseCase,
                saveUserDataUseCase,
                updateCartDueDateUseCase,
                sendReservationUseCase,
                updateChosenCartPharmacyUseCase,
                saveData,
                pickupDate,
                reservationNote,
                preorderBranch
        )
    }

    fun withPreorderBranch(preorderBranch: PreorderBranch): ReservationSender {
        return ReservationSender(
                updateCartNoteUseCase,
                saveUserDataUseCase,
                updateCartDueDateUseCase,
                sendReservationUseCase,
                updateChosenCartPharmacyUseCase,
                saveData,
                pickupDate,
                reservationNote,
                preorderBranch
        )
    }

    /**
     * When false, an already completed Completable keeps the chain below unchanged.
     */
    private fun saveUserDataIfNeeded(saveData: Boolean): Completable {
        return if (saveData) {
            saveUserDataUseCase.unscheduledStream()
        } else {
            Completable.complete()
        }
    }

    override fun unscheduledStream(cartId: Long): Completable {
        // These checks throw when the stream is built, before any subscription, so a missing value
        // fails the call itself rather than emitting an error.
        val saveData = this.saveData
                ?: throw IllegalStateException("saveData has to be set via wither")
        val pickupDate = this.pickupDate
                ?: throw IllegalStateException("pickupDate has to be set via wither")
        val preorderBranch = this.preorderBranch
                ?: throw IllegalStateException("preorderBranch has to be set via a wither")

        // Example: withSaveData(false), withPickupDate(d) and withPreorderBranch(b), then
        // unscheduledStream(7), skips the user save, sets cart 7's note to "", its due date to d
        // and its branch to b, and only then sends it.
        return saveUserDataIfNeeded(saveData)
                .andThen(updateCartNoteUseCase.unscheduledStream(cartId, reservationNote))
                .andThen(updateCartDueDateUseCase.unscheduledStream(cartId, pickupDate))
                .andThen(updateChosenCartPharmacyUseCase.unscheduledStream(cartId, preorderBranch))
                .andThen(sendReservationUseCase.unscheduledStream(cartId))
    }
}
