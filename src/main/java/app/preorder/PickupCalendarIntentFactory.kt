/*
 * Builds an ACTION_INSERT intent that pre-fills a calendar event for picking up a cart.
 * unscheduledStream loads the cart and its pharmacy through CartPharmacySingle, then
 * buildEventIntent fills time, location, title and description from them. The begin and end times
 * are both the cart's due time, so the event has zero length.
 */
package app.preorder

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Creates an intent that opens a calendar app with an event template.
 */
class PickupCalendarIntentFactory @Inject constructor(
    private val loadOrderPharmacyAndCartUseCase: CartPharmacySingle,
    @ForActivity private val context: Context
) : IoMainSingle<Intent, Long> {
    override fun unscheduledStream(cartId: Long): Single<Intent> =
        loadOrderPharmacyAndCartUseCase.start(cartId)
            .map { (effectivePharmacy, cart) ->
                buildEventIntent(cart, effectivePharmacy)
            }

    /**
     * Precondition: cart.orderDue must be set, because a null value throws inside map and fails
     * the Single instead of emitting an intent.
     */
    private fun buildEventIntent(
        cart: Cart,
        effectivePharmacy: DalreZo
    ): Intent = Intent(Intent.ACTION_INSERT)
        .setData(CalendarContract.Events.CONTENT_URI)
        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, cart.orderDue!!.time)
        .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, cart.orderDue!!.time)
        .putExtra(CalendarContract.Events.DESCRIPTION, buildDescription(effectivePharmacy, cart))
        .putExtra(CalendarContract.Events.EVENT_LOCATION, effectivePharmacy.addressString)
        .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)
        .putExtra(CalendarContract.Events.TITLE, buildEventTitle())

    /**
     * Fills the string resource's arguments with the pharmacy name and the due time, formatted
     * day-first with 24-hour time.
     */
    private fun buildDescription(effectivePharmacy: DalreZo, cart: Cart): String =
        context.getString(
            R.string.make_reservation_calendar_description,
            effectivePharmacy.name,
            dateFormat.format(cart.orderDue)
        )

    private fun buildEventTitle(): String =
        context.getString(R.string.make_reservation_calendar_event_title_pickup)

    companion object {
        // Kept in the companion object, so every instance shares one formatter.
        private val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.GERMAN)
    }
}
