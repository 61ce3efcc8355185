/*
 * Holds an offer's validity window, with null entity dates replaced by the sentinel UNKNOWN_DATE.
 * The type property classifies the window by which bounds are set, and isValid compares the
 * current local time against those bounds, so an Unknown window is never valid.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.domain

import android.os.Parcelable
import androidx.annotation.Keep
import app.ui.helpers.dateToLocalDateTime as toLocalDateTime
import org.threeten.bp.LocalDateTime
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Keep
@Parcelize
data class OfferValidity(val from: Date, val until: Date): Parcelable {

    enum class Type {
        Ongoing, Limited, Unknown
    }

    /**
     * A null entity, or either null field, becomes UNKNOWN_DATE, so a fully null entity equals
     * UNKNOWN.
     */
    constructor(entity: OfferValidityEntity?) : this(
        entity?.from ?: UNKNOWN_DATE,
        entity?.until ?: UNKNOWN_DATE
    )

    /**
     * A missing from yields Unknown even when until is set.
     */
    val type: Type
        get() = when {
            from != UNKNOWN_DATE && until == UNKNOWN_DATE -> Type.Ongoing
            from != UNKNOWN_DATE && until != UNKNOWN_DATE -> Type.Limited
            else -> Type.Unknown
        }

    val isValid: Boolean
        get() = when (type) {
            Type.Ongoing -> {
                LocalDateTime.now()
                    .isAfter(from.toLocalDateTime())
            }
            Type.Limited -> {
                LocalDateTime.now()
                    .let {
                        // Both bounds are exclusive, so a time exactly equal to from or until is
                        // invalid.
                        it.isAfter(from.toLocalDateTime())
                                && it.isBefore(until.toLocalDateTime())
                    }
            }
            else -> false
        }

    companion object {
        val UNKNOWN_DATE: Date = Date(Long.MIN_VALUE)
        val UNKNOWN: OfferValidity = OfferValidity(UNKNOWN_DATE, UNKNOWN_DATE)
    }
}
