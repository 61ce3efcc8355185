/*
 * Builds the data for a pickup calendar entry of a cart: an Intent, the pharmacy name and a due
 * date, emitted together as one Triple. calendarEventStream chains three lookups one after
 * another, each keyed by the same cart id. An error in any lookup fails the whole Single.
 */
package app.preorder

import android.content.Intent
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject

class CartCalendarEventProvider @Inject constructor(
  private val createCalendarEventUseCase: PickupCalendarIntentFactory,
  private val loadPharmacyNameForCartUseCase: PharmacyNameResolver,
  private val loadCartDueDateUseCase: OrderDueDateProvider
) : IoMainSingle<Triple<Intent, String, Date>, Long> {

  fun calendarEvent(cartId: Long): Single<Triple<Intent, String, Date>> {
    return super.start(cartId)
  }

  override fun start(p: Long): Single<Triple<Intent, String, Date>> = calendarEvent(p)

  fun calendarEventStream(cartId: Long): Single<Triple<Intent, String, Date>> {
    return createCalendarEventUseCase.unscheduledStream(cartId)
      .flatMap { intent -> loadPharmacyNameForCartUseCase.unscheduledStream(cartId).map { intent to it } }
      .flatMap { (intent, pharmacyName) ->
        loadCartDueDateUseCase.unscheduledStream(cartId).defaultIfEmpty(Date()).toSingle().map {
          Triple(intent, pharmacyName, it)
        }
      }
  }

  override fun unscheduledStream(p: Long): Single<Triple<Intent, String, Date>> = calendarEventStream(p)

}
