/*
 * Parcelable ingredient record whose derived flags report whether its name and amount hold
 * non-blank text; id defaults to Long.MIN_VALUE, not null.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ExtendedIngredient(
    val id: Long? = Long.MIN_VALUE,
    val ingredientId: Long? = null,
    val amount: String? = "",
    val correspondingId: Long? = null,
    val name: String? = null
) : Parcelable {
    val hasAmount get() = !amount.isNullOrBlank()
    val hasName get() = !name.isNullOrBlank()
    /**
     * True exactly when the name is non-blank; the amount never changes the result.
     */
    val hasInfo get() = hasName || hasName && hasAmount
}
