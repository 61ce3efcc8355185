/*
 * Holds one drug interaction check: a named, dated set of drug items plus the last interaction
 * result, stored as an ORMLite row and passed between Android components as a Parcelable. The
 * result is stored as JSON in one column through GsonPersister, and the items are an eagerly
 * loaded foreign collection. Items are matched by their drug's pzn, and the derived flags read the
 * stored result. The custom parceler writes items as a typed list and reads them back into an
 * ArrayList, which matches the list default that addItem and removeItem cast to a mutable
 * collection.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.field.ForeignCollectionField
import com.j256.ormlite.table.DatabaseTable
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.persistence.InteractionDao
import norlator.mobile.wub.de.apothekeelixier.persistence.GsonPersister
import java.util.ArrayList
import java.util.Date
import kotlinx.parcelize.Parceler
import kotlinx.android.parcel.Parcelize
import kotlinx.parcelize.TypeParceler
import parceling.interactionItemCreator

@Parcelize
@DatabaseTable(tableName = InteractionEntry.TABLE_NAME, daoClass = InteractionDao::class)
data class InteractionEntry(

    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true, columnName = COLUMN_ID)
    @Expose(deserialize = false, serialize = false)
    var dbId: Long? = null,

    @DatabaseField
    var date: Date? = null,

    @DatabaseField(columnName = COLUMN_NAME)
    var name: String? = null,

    @ForeignCollectionField(eager = true)
    @TypeParceler<Collection<InteractionItem>, InteractionItemsCollectionParceler>()
    var items: Collection<InteractionItem> = arrayListOf(),

    @DatabaseField(columnName = COLUMN_INTERACTION, persisterClass = GsonPersister::class)
    var interaction: InteractionResponse? = null,

    /**
     * Since version 8.3 this field is not used anymore - leaving for comparability sake or future changes
     */
    @DatabaseField(columnName = COLUMN_OPEN)
    @Deprecated("Since version 8.3 this field is not used anymore - leaving for comparability sake or future changes")
    var isOpen: Boolean = false

) : Parcelable {

    /**
     * Starts with an empty item list and sets only the result.
     */
    constructor(interaction: InteractionResponse) : this() {
        this.interaction = interaction
    }

    /**
     * The duplicate check runs before the limit check, so with 15 items re-adding a present drug
     * returns false, while a new drug throws.
     */
    fun addItem(item: Item): Boolean {
        if (contains(item))
            return false

        if (items.count() >= MAX_ITEMS_IN_CHECK)
            throw TooManyInteractionCheckItemsException()

        return (items as MutableCollection<InteractionItem>).add(InteractionItem(item))
    }

    /**
     * Returns right after the removal so that iteration does not continue over the collection it
     * just changed; fails with a null pointer exception if a drug or item is missing.
     */
    fun removeItem(item: Item): Boolean {
        items.forEach {
            if (item.drug!!.pzn == it.item!!.drug!!.pzn) {
                (items as MutableCollection<InteractionItem>).remove(it)
                return true
            }
        }
        return false
    }

    val hasSeverity1: Boolean
        get() = interaction
            ?.severity1
            ?.isNotEmpty() ?: false

    val hasSeverity2: Boolean
        get() = interaction
            ?.severity2
            ?.isNotEmpty() ?: false

    val hasDubleThreatments: Boolean
        get() = interaction
            ?.duplicateTreatments
            ?.isNotEmpty() ?: false

    /**
     * A check needs at least one pair of drugs, so zero or one item gives true.
     */
    val notEnoughItemsForInteractions: Boolean
        get() = items.count() < 2

    /**
     * True when items exist but no result has been stored yet, or when the stored result reports
     * itself empty.
     */
    val noInteractionsFound: Boolean
        get() = (items.isNotEmpty() && interaction == null) || interaction?.isEmpty() == true

    fun contains(item: Item) = items.any {
        item.drug!!.pzn == it.item!!.drug!!.pzn
    }

    object InteractionItemsCollectionParceler : Parceler<Collection<InteractionItem>> {
        override fun create(parcel: Parcel): List<InteractionItem> =
            ArrayList<InteractionItem>().apply { parcel.readTypedList(this, interactionItemCreator()) }

        override fun Collection<InteractionItem>.write(parcel: Parcel, flags: Int) {
            parcel.writeTypedList(this.toList())
        }
    }

    companion object {
        const val TABLE_NAME = "interactions"
        const val COLUMN_ID = "_id"
        const val COLUMN_NAME = "name"
        const val COLUMN_INTERACTION = "interaction"
        const val COLUMN_OPEN = "open"
        const val MAX_ITEMS_IN_CHECK = 15

        /**
         * Items are copied first, so clearing their ids and back-references leaves the source
         * entry's items untouched.
         */
        fun copyClearDbIds(src: InteractionEntry): InteractionEntry {
            return src.copy(dbId = null, items = src.items.map { it.copy() }).apply {
                items.forEach {
                    it.dbId = null
                    it.interactionEntry = null
                }
            }
        }
    }
}
