/*
 * Parcelable pair of a cooperation reference key and an article id, both typed as non-null
 * strings.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class Cooperation(
    val cooperationReferenceKey: String,
    val cooperationArticleId: String
) : Parcelable
