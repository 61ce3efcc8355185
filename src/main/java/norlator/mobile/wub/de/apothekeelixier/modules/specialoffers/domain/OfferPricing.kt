/*
 * Holds an offer's price as a Double with its per-unit text, built from the string-based
 * OfferPricingEntity.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.domain

import android.os.Parcelable
import androidx.annotation.Keep
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class OfferPricing(
    val price: Double = 0.0,
    val perUnit: String = ""
) : Parcelable {
    /**
     * A null entity, an empty price or one that throws ParseException gives NO_PRICE; the German
     * format reads "3,99" as 3.99 and "1.234,5" as 1234.5.
     */
    constructor(entity: OfferPricingEntity?) : this(
        price = entity?.price?.takeIf { it.isNotEmpty() }?.let {
            (try {
                NumberFormat.getInstance(Locale.GERMANY).parse(it)
            } catch (e: ParseException) {
                null
            })?.toDouble()
        } ?: NO_PRICE,
        perUnit = entity?.perUnit ?: ""
    )

    companion object {
        const val NO_PRICE = -1.0
        val UNKNOWN = OfferPricing(-1.0, "")
    }
}
