/*
 * Holds the pharmacy setup's customer number as a Parcelable, with a default whose number depends
 * on AppPaths.isAvo.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import app.torvania.support.AppPaths

@Parcelize
@Keep
data class PharmacySetup(
    val customerNumber: String
) : Parcelable {
    /**
     * True only when customerNumber differs from the NO_CUSTOMER_NUMBER sentinel.
     */
    fun isInitialized() = customerNumber != NO_CUSTOMER_NUMBER

    companion object {
        const val NO_CUSTOMER_NUMBER = ""

        /**
         * A getter, so isAvo is read again and a new instance is built on each access.
         */
        val default get() = if (AppPaths.isAvo) {
            PharmacySetup(NO_CUSTOMER_NUMBER)
        } else {
            PharmacySetup("90000001")
        }
    }
}
