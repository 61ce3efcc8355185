package norlator.mobile.wub.de.apothekeelixier.modules.dynamictexts.business

import io.reactivex.Completable
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.modules.dynamictexts.domain.DynamicTextsResponse
import javax.inject.Inject

/**
 * Keeps the reservation texts last loaded from [DynamicTextsService].
 */
@ApplicationScope
class DynamicTextsRepository @Inject constructor(
    private val dynamicTextsService: DynamicTextsService
) {

    /**
     * Written on the thread the request completes on and read from others; volatile makes the
     * latest response visible to them.
     */
    @Volatile
    private var texts: DynamicTextsResponse? = null

    /**
     * A failed request leaves the earlier texts in place and only reports the error.
     */
    fun syncTexts(): Completable =
        dynamicTextsService.getReservationTexts()
            .doOnSuccess { texts = it }
            .ignoreElement()

    /** The reservation texts as one HTML text, or null before they were loaded. */
    fun termsText(): String? = texts?.let {
        // Blank parts are dropped so no empty paragraph appears; if all are blank the result is an
        // empty string, not null.
        listOf(it.reservationExplanation, it.priceInformation, it.offerEnd)
            .filter(String::isNotBlank)
            .joinToString("<br/><br/>")
    }
}
