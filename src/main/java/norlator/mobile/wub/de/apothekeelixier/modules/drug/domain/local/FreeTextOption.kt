/*
 * Parcelable enum with three options that can be passed through Android bundles and intents.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
enum class FreeTextOption : Parcelable {
    Disabled, TitleOnly, AllFields
}
