/*
 * Mutable parcelable on/off flag for the language selection, kept from shrinking.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class LanguageSelection(var enabled: Boolean) : Parcelable
