/*
 * Loads a cart by id and turns its order due date into the pickup time to show. A cart without a
 * due date gets the default pickup time. If an open cart's due date lies before the default time,
 * the default time is used instead.
 */
package app.streams

import app.ui.helpers.dateToLocalDateTime
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.makereservation.SelectedPickupTime
import io.reactivex.Single
import javax.inject.Inject

class PickupTimeSingle @Inject constructor(
        private val preorderManager: PreorderManager
) : IoMainSingle<SelectedPickupTime, Long> {

    override fun unscheduledStream(cartId: Long): Single<SelectedPickupTime> {
        return preorderManager.cartById(cartId).map{
            val orderDue = it.orderDue
            // A null isOpen counts as closed, so a closed cart keeps a past due date unchanged.
            val open = it.isOpen ?: false
            if (orderDue != null) {
                val now = SelectedPickupTime.createDefault().toDate().dateToLocalDateTime()
                var date = orderDue.dateToLocalDateTime()
                // an open cart never gets a pickup time in the past
                if (open && date.isBefore(now)) {
                    date = now
                }
                SelectedPickupTime(date)
            } else {
                SelectedPickupTime.createDefault()
            }
        }
    }

    companion object {
        fun defaultPickupTime() = SelectedPickupTime.createDefault()
    }
}
