/*
 * Models one persisted, parcelable list entry that is a drug, a photo or free text, with all three
 * kinds stored in one table. The type column decides which reference may be read. getDrug and
 * getPhoto throw unless the type matches, and setDrug switches the type itself. Favorite status is
 * tri-state, so that an unset value differs from false.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import norlator.mobile.wub.de.apothekeelixier.modules.drug.persistence.ItemDao
import kotlinx.android.parcel.Parcelize

/**
 * These extensions read only itemType; isNull is true for the untyped NULL_ITEM placeholder.
 */
fun Item.isFreeText() = itemType == Item.ItemType.FREETEXT

fun Item.isPhoto() = itemType == Item.ItemType.PHOTO

fun Item.isNull() = itemType == null

@Parcelize
@DatabaseTable(tableName = Item.TABLE_NAME, daoClass = ItemDao::class)
data class Item(
        @Expose(deserialize = false, serialize = false)
        @DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
        var _id: Long? = null,

        @DatabaseField(columnName = Item.COLUMN_FREETEXT)
        var freetext: String? = "",

        @DatabaseField
        var category:String? = "",

        @DatabaseField(columnName = Item.COLUMN_ITEM_TYPE)
        var itemType: ItemType? = ItemType.FREETEXT,

        @DatabaseField(columnName = Item.COLUMN_FAVOURITE)
        internal var favorite: Boolean? = null,

        @DatabaseField(columnName = Item.COLUMN_ORDER, canBeNull = true)
        var order: Long? = null,

        @DatabaseField(columnName = Item.COLUMN_DRUG, foreign = true, foreignAutoRefresh = true, maxForeignAutoRefreshLevel = 1)
        internal var drug: Drug? = null,

        @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
        internal var photo: Photo? = null

        ) : Parcelable {

    /**
     * Throws instead of returning null when the type is not DRUG, so callers should check isDrug
     * first; a DRUG item with no attached drug still returns null.
     */
    fun getDrug(): Drug? {
        if (itemType == ItemType.DRUG) {
            return this.drug
        }
        throw IllegalStateException("Cannot access Drug for type: $itemType")
    }

    /**
     * Uses the same guard as getDrug, but for PHOTO, so a check with isPhoto should come first.
     */
    fun getPhoto(): Photo? {
        if (itemType == ItemType.PHOTO) {
            return this.photo
        }
        throw IllegalStateException("Cannot access Photo for type: $itemType")
    }

    /**
     * Setting the type makes later getDrug calls succeed; the previous freetext or photo values
     * are left in place.
     */
    fun setDrug(drug: Drug) {
        this.itemType = ItemType.DRUG
        this.drug = drug
    }

    fun setFavorite(favorite: Boolean) {
        this.favorite = favorite
    }

    /**
     * Starts from all defaults, then sets the text and the FREETEXT type.
     */
    constructor(freetext: String) : this(){
        this.freetext = freetext
        this.itemType = ItemType.FREETEXT
    }

    enum class ItemType {
        DRUG,
        PHOTO,
        FREETEXT
    }

    /**
     * A null favorite counts as not favorite here, while isFavouriteSet reports whether any value
     * was stored.
     */
    val isFavorite: Boolean
        get() = favorite == true

    val isFavouriteSet:Boolean
        get() = favorite!=null

    val isDrug: Boolean
        get() = itemType == Item.ItemType.DRUG

    /**
     * The _id is generated on insert, so a null id means the item was never saved.
     */
    val isTemporal: Boolean
        get() = _id == null

    /**
     * Only a DRUG item with an attached drug whose isOrderable is false is blocked; free text,
     * photos and drug items with no drug never are.
     */
    fun isBlockedFromOrder(): Boolean {
        return itemType == ItemType.DRUG && drug != null && !drug!!.isOrderable
    }


    /**
     * True only when the selling state id equals 4; a null anywhere in the chain yields false.
     */
    val isNarcotic: Boolean
        get() = drug?.details?.sellingState?.id == 4

    companion object {

        // Placeholder item without any type
        val NULL_ITEM = Item(itemType = null)

        const val TABLE_NAME = "items"

        /**
         * These match the columnName values in the annotations; category, photo and _id use
         * ORMLite's default names taken from the field names.
         */
        const val COLUMN_ITEM_TYPE = "itemType"
        const val COLUMN_FAVOURITE = "is_favourite"
        const val COLUMN_DRUG = "drug"
        const val COLUMN_FREETEXT = "freetext"
        const val COLUMN_ORDER = "itemOrder"
    }
}
