/*
 * Pairs an article index with a page index as a parcelable value.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class NorlatorPosition (
        val articlePosition: Int = 0,
        val pagePosition:Int = 0
): Parcelable {

    fun toShortString(): String {
        // For example, article 2 and page 5 give "2:5".
        return "$articlePosition:$pagePosition"
    }

    companion object {
        val NONE = NorlatorPosition(0,0)
    }
}
