/*
 * Checks whether a cart's due date can be accepted. It loads the cart by id, then the pharmacy for
 * that cart. It completes only when the pharmacy is open at the due date and that date is not
 * earlier than thirty minutes from now. Each failed check ends the Completable with a
 * DateIssueException carrying the matching OrderDateIssue.
 */
package app.preorder

import app.preorder.PharmacyForCartLoader as GetPharmacyForCartUseCase
import app.identity.DateIssueException
import app.identity.OrderDateIssue
import org.threeten.bp.Clock
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager
import io.reactivex.Completable
import java.util.Date
import javax.inject.Inject

class PreorderDueCompletable @Inject constructor(
    private val getPharmacyForCartUseCase: GetPharmacyForCartUseCase,
    private val preorderManager: PreorderManager,
) : IoMainCompletable<Long> {


    private fun Date.asInstant(): Instant = DateTimeUtils.toInstant(this)

    /**
     * Returns the current instant plus 30 minutes. The clock's zone does not change the instant
     * itself.
     */
    private fun timeNowWithPickupBuffer(): Instant = Instant.now(Clock.systemDefaultZone())
        .plus(Duration.ofMinutes(30L))

    /**
     * The Instant argument selects Instant's own isAfter member, so this overload does not call
     * itself.
     */
    private fun Instant.isAfter(date: Date) = isAfter(date.asInstant())


    override fun unscheduledStream(cartId: Long): Completable {
        return preorderManager.cartById(cartId)
            .flatMap { cart ->
                getPharmacyForCartUseCase.unscheduledStream(cart)
                    .map { pharmacy ->
                        Pair(cart, pharmacy)
                    }
            }.flatMapCompletable { (cart, pharmacy) ->

                val cartDue = cart.orderDue!!

                // the due date must fall into the opening hours and leave the pickup buffer from now
                if (!pharmacy.openingHours.isOpen(cart.orderDue)) {
                    Completable.error(DateIssueException(OrderDateIssue.PharmacyNotOpenAt(cart.orderDue!!)))
                } else {
                    // Example: at 10:00 the buffer ends at 10:30. A due time of 10:20 gives
                    // TooSoon, while exactly 10:30 passes because isAfter is strict.
                    if (timeNowWithPickupBuffer().isAfter(cartDue)) {
                        Completable.error(DateIssueException(OrderDateIssue.TooSoon(cart.orderDue!!)))
                    } else {
                        Completable.complete()
                    }
                }

            }
    }
}
