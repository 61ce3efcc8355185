/*
 * Loads the calendar-event data for a cart and exposes it to the dialog as LiveData. init
 * subscribes to the provider for a cart id, and each emitted Triple first publishes a rating
 * choice and then the event data. There is one subscription at a time: each init replaces it, and
 * onCleared disposes it.
 */
package app.calendar

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.device.RatingVariantSelector
import app.preorder.CartCalendarEventProvider
import app.update.UpdateChecker
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SingleEventLiveData
import app.ui.helpers.LoggingErrorConsumer
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.Date
import javax.inject.Inject

class CreateCalendarEventViewModel @Inject constructor(
    private val createCalendarEventUseCase: CartCalendarEventProvider,
    private val showRatingUseCase: RatingVariantSelector
) : ViewModel() {

    /**
     * Starts as an empty disposable, so dispose in init and onCleared is valid before the first
     * subscription.
     */
    private var calendarSubscription: Disposable = Disposables.empty()
    val calendarEventData = MutableLiveData<Triple<Intent, String, Date>>()

    val ratingEvent = SingleEventLiveData<UpdateChecker.UpdatePromptChoice>()

    override fun onCleared() {
        calendarSubscription.dispose()
        super.onCleared()
    }

    fun init(cartId: Long) {
        // Disposing first keeps a repeated init from leaving two subscriptions that both write the
        // LiveData.
        calendarSubscription.dispose()
        calendarSubscription = createCalendarEventUseCase.start(cartId)
            .subscribe(
                {
                    // The rating choice is assigned before the event data, so its observer fires
                    // first. Assigning value directly is allowed only on the main thread.
                    ratingEvent.value = showRatingUseCase.ratingVariant()
                    calendarEventData.value = it
                },
                LoggingErrorConsumer("Could not create calendar event for $cartId", Throwable::printStackTrace)
            )
    }
}
