/*
 * Turns the nullable OfferEntity parsed from JSON into a non-null offer and decides from its
 * validity window whether it is current by the device clock.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.domain

import android.os.Parcelable
import androidx.annotation.Keep
import app.ui.helpers.dateToLocalDateTime as dateToLocalDateTimeDefault
import org.threeten.bp.LocalDateTime
import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
data class Offer(
    val id: String,
    val pzn: String,
    val title: String,
    val description: String,
    val imageUrl: String,
    val packaging: String,
    val pricing: OfferPricing,
    val validity: OfferValidity,
    val obligatoryText: String
) : Parcelable {

    /**
     * A missing entity or missing string fields become empty strings, so even a null entity yields
     * an offer.
     */
    constructor(entity: OfferEntity?) : this(
        id = entity?.id.orEmpty(),
        pzn = entity?.pzn.orEmpty(),
        title = entity?.name.orEmpty(),
        description = entity?.description.orEmpty(),
        imageUrl = entity?.imageUrl.orEmpty(),
        packaging = entity?.packaging.orEmpty(),
        pricing = OfferPricing(entity?.pricing),
        validity = OfferValidity(entity?.validity),
        obligatoryText = entity?.obligatoryText.orEmpty()
    )

    fun isValid(): Boolean {
        // Types other than Limited and Ongoing are never valid.
        return when (validity.type) {
            OfferValidity.Type.Limited -> {
                // Both bounds are exclusive: at exactly the start or end time, the offer is not
                // valid.
                LocalDateTime.now().let { now ->
                    now.isAfter(validity.from.dateToLocalDateTimeDefault()) &&
                        now.isBefore(validity.until.dateToLocalDateTimeDefault())
                }
            }
            OfferValidity.Type.Ongoing -> {
                // Only the start is checked, so an ongoing offer never expires.
                LocalDateTime.now().isAfter(validity.from.dateToLocalDateTimeDefault())
            }
            else -> false
        }
    }
}
