/*
 * Defines a pharmacy order line that is stored by ORMLite, passed between Android components as a
 * Parcelable and partly serialized by Gson. It holds an item, an offer or both, along with an
 * amount and a sort position. The default sortOrder of Int.MAX_VALUE places orders without an
 * explicit position after all others in ascending sorts.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.domain.Offer
import norlator.mobile.wub.de.apothekeelixier.persistence.GsonPersister
import kotlinx.android.parcel.Parcelize

/**
 * @attr orderItem the ordered [Item]
 * @attr cart the [Cart] this order belongs to
 * @attr sortOrder used for sorting orders, in ascending order (see [COMPARATOR_SORT_ORDER])
 */
@DatabaseTable(tableName = Order.TABLE_NAME)
@Parcelize
data class Order(

    @Expose(serialize = false, deserialize = false)
    @DatabaseField(columnName = COLUMN_ID,
        generatedId = true,
        allowGeneratedIdInsert = true)
    var id: Long? = null,

    @DatabaseField(columnName = COLUMN_ITEM,
        foreign = true,
        foreignAutoRefresh = true,
        foreignAutoCreate = true,
        maxForeignAutoRefreshLevel = 5)
    var orderItem: Item? = null,

    @DatabaseField(columnName = COLUMN_OFFER, persisterClass = GsonPersister::class)
    var offer: Offer? = null,

    @DatabaseField(columnName = COLUMN_SORT_ORDER)
    var sortOrder: Int = Int.MAX_VALUE,

    @DatabaseField(columnName = COLUMN_AMOUNT)
    var amount: Int = 0,

    @DatabaseField(columnName = COLUMN_SUBSTITUTE)
    var allowSubstitute: Boolean? = null
) : Parcelable {

    companion object {
        /**
         * This is a var, so it can be reassigned at runtime. By default it compares by ascending
         * sortOrder.
         */
        var COMPARATOR_SORT_ORDER: (Order, Order) -> Int = OrderSortComparator.instance

        @JvmStatic
        val EMPTY = Order(-1L, Item.NULL_ITEM, null, Int.MAX_VALUE, 0, null)

        const val TABLE_NAME = "orders"
        const val COLUMN_ID = "_id"
        const val COLUMN_ITEM = "item_id"
        const val COLUMN_OFFER = "offer_id"
        const val COLUMN_CART = "cart_id"
        const val COLUMN_SORT_ORDER = "sort_order"
        const val COLUMN_AMOUNT = "amount"
        const val COLUMN_SUBSTITUTE = "substitute"
    }

    @Expose(serialize = false, deserialize = false)
    @DatabaseField(columnName = COLUMN_CART,
        foreign = true)
    /**
     * Declared outside the primary constructor, so it is left out of the generated equals,
     * hashCode, copy and toString, and it is not written to the Parcel.
     */
    var cart: Cart? = null

    /**
     * Keeps a copy of the passed item. allowSubstitute becomes true only when the selling state id
     * equals 3. A null anywhere in that chain gives false, not null.
     */
    constructor(orderItem: Item) : this() {
        this.orderItem = orderItem.copy()
        this.allowSubstitute = orderItem.drug?.details?.sellingState?.id == 3
    }

    /**
     * Delegates to the item constructor, so the item copy and the substitute flag are set before
     * the offer copy is added.
     */
    constructor(offer: Offer, item: Item) : this(item) {
        this.offer = offer.copy()
    }

    /**
     * Offer-only order. Here orderItem and allowSubstitute both remain null.
     */
    constructor(offer: Offer) : this() {
        this.offer = offer.copy()
    }

    /**
     * Adds by to amount, so an amount of 2 with by = 3 becomes 5. A negative value subtracts.
     */
    fun incrementAmount(by: Int) {
        amount += by
    }
}
