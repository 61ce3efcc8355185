/*
 * A cart of orders is stored as a row of the carts table through ORMLite, with its orders loaded
 * eagerly as a foreign collection, and it is passed between Android components as a Parcelable
 * generated by Parcelize. Its order collection goes through a custom Parceler as a typed list. The
 * companion holds the column names and a helper that copies a cart with all database ids cleared.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain

import android.os.Parcel
import android.os.Parcelable
import app.torvania.support.CommonUtils
import com.google.gson.annotations.Expose
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.field.ForeignCollectionField
import com.j256.ormlite.table.DatabaseTable
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.persistence.CartDao
import java.util.ArrayList
import java.util.Date
import kotlinx.parcelize.Parceler
import kotlinx.android.parcel.Parcelize
import kotlinx.parcelize.WriteWith

@Parcelize
@DatabaseTable(daoClass = CartDao::class, tableName = Cart.TABLE_NAME)
data class Cart(
        @DatabaseField(columnName = Cart.COLUMN_ID, generatedId = true, allowGeneratedIdInsert = true)
        @Expose(serialize = false, deserialize = false)
        var cartId: Long? = null,
        @DatabaseField
        var date: Date? = null,
        @DatabaseField(columnName = COLUMN_OPEN)
        var isOpen: Boolean? = false,
        @DatabaseField
        var orderDue: Date? = null,
        @DatabaseField
        var orderType: OrderType? = null,
        @DatabaseField
        var comment: String? = "",
        @DatabaseField
        var orderStatus: OrderStatus? = null,
        @DatabaseField
        var dateModified: Date? = null,
        @DatabaseField
        var dateSent: Date? = null,
        @DatabaseField(columnName = Cart.COLUMN_PHARMACY_NUMBER)
        var pharmacyNumber: String? = null,
        @ForeignCollectionField(eager = true)
        var orderList: @WriteWith<Cart.OrderCollectionParceler> Collection<Order> = ArrayList()
) : Parcelable {

    override fun describeContents() = 0

    companion object {
        const val COLUMN_ID = "_id"
        const val TABLE_NAME = "carts"
        const val NO_ID = -1L
        const val COLUMN_OPEN = "open"
        /**
         * The stored column name differs from the property name, so queries on this field must use
         * this constant.
         */
        const val COLUMN_PHARMACY_NUMBER = "customerNumber"

        // Copies the cart with its own and its orders' database ids cleared
        fun copyClearDbIds(cart: Cart): Cart {
            // Each order gets its own data-class copy, so clearing fields below leaves the source
            // cart's orders untouched; values nested inside each order are still shared.
            val result = cart.copy(cartId = null, orderList = cart.orderList.map { it.copy() })
            result.orderList.forEach {
                // With no parent link and no key, the copied orders carry no database identity, so
                // persisting them gets fresh generated ids.
                it.cart = null
                it.id = null
            }
            return result
        }
    }

    enum class OrderStatus {
        OPEN, SENT
    }

    // Parcels the order collection as a typed list
    object OrderCollectionParceler : Parceler<Collection<Order>> {

        /**
         * Reads the orders back in the order that write put them, using the element creator from
         * CommonUtils.
         */
        override fun create(parcel: Parcel): List<Order> = mutableListOf<Order>().apply {
            parcel.readTypedList(this, CommonUtils.orderCreator())
        }

        override fun Collection<Order>.write(parcel: Parcel, flags: Int) {
            // writeTypedList takes a List, so the collection is copied to one first, since after
            // loading it may be an ORMLite foreign collection.
            parcel.writeTypedList(this.toList())
        }
    }
}
