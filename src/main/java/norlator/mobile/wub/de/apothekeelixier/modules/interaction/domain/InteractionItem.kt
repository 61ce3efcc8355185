/*
 * Holds one drug of an interaction check as a row that points to a stored Item. foreignAutoCreate
 * and foreignAutoRefresh save and load that Item along with the row. The _entry_id column links
 * each row to its owning InteractionEntry.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
@DatabaseTable(tableName = InteractionItem.TABLE_NAME)
data class InteractionItem(

    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true, columnName = COLUMN_ID)
    @Expose(deserialize = false, serialize = false)
    var dbId: Long? = null,

    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true, maxForeignAutoRefreshLevel = 5)
    var item: Item? = null

) : Parcelable {

    /**
     * The back-reference is left out of the parcel and of Gson, so it is null after unparceling.
     * It is only filled in from the _entry_id column.
     */
    @IgnoredOnParcel
    @DatabaseField(foreign = true, columnName = COLUMN_ENTRY_ID)
    @Expose(deserialize = false, serialize = false)
    var interactionEntry: InteractionEntry? = null

    constructor(orderItem: Item) : this() {
        item = orderItem
    }

    companion object {
        const val TABLE_NAME = "interactionitem"
        const val COLUMN_ID = "_id"
        const val COLUMN_ENTRY_ID = "_entry_id"
    }
}
