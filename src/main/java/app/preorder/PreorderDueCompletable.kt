package app.preorder

import app.preorder.PharmacyForCartLoader as GetPharmacyForCartUseCase
import app.identity.DateIssueException
import app.identity.OrderDateIssue
import org.threeten.bp.Clock as a_2
import org.threeten.bp.DateTimeUtils as c_2
import org.threeten.bp.Duration as e_2
import org.threeten.bp.Instant as f_2
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager
import io.reactivex.Completable
import java.util.Date
import javax.inject.Inject

class PreorderDueCompletable @Inject constructor(
    private val getPharmacyForCartUseCase: GetPharmacyForCartUseCase,
    private val preorderManager: PreorderManager,
) : IoMainCompletable<Long> {


    private fun Date.asInstant(): f_2 = c_2.toInstant(this)

    private fun timeNowWithPickupBuffer(): f_2 = f_2.now(a_2.systemDefaultZone())
        .plus(e_2.ofMinutes(30L))

    private fun f_2.isAfter(date: Date) = isAfter(date.asInstant())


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
                    if (timeNowWithPickupBuffer().isAfter(cartDue)) {
                        Completable.error(DateIssueException(OrderDateIssue.TooSoon(cart.orderDue!!)))
                    } else {
                        Completable.complete()
                    }
                }

            }
    }
}
