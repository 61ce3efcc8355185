/*
 * Maps the leaflets_history table, where each row holds a generated id and a foreign key to an
 * Item. The same object can be passed between Android components as a Parcelable.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.leaflets.domain

import android.os.Parcelable

import androidx.annotation.Keep

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item

import kotlinx.android.parcel.Parcelize

@DatabaseTable(tableName = "leaflets_history")
@Keep
@Parcelize
data class LeafletHistory(
        @DatabaseField(columnName = LeafletHistory.COLUMN_ID, generatedId = true, allowGeneratedIdInsert = true)
        var id: Long? = null,
        @DatabaseField(columnName = LeafletHistory.COLUMN_ITEM, foreign = true, unique = true, foreignAutoRefresh = true,
                maxForeignAutoRefreshLevel = 5)
        var item: Item? = null
) : Parcelable {
    companion object {
        const val COLUMN_ITEM = "item_id"
        const val COLUMN_ID = "_id"

        /**
         * Shared instance whose id and item are both null, exposed to Java callers as a static
         * getter.
         */
        @JvmStatic
        val NULL = LeafletHistory()
    }
}
