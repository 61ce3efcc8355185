/*
 * Extends a cascading ORMLite DAO so that writing a cart also writes its orders, and for drug
 * items saves the drug as well. Two extra DAOs for orders and drugs are built on the same
 * connection source as the cart DAO. Each cascade step returns at once on a null cart.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.preorder.persistence

import androidx.annotation.Keep

import com.j256.ormlite.dao.Dao
import com.j256.ormlite.dao.DaoManager
import com.j256.ormlite.support.ConnectionSource

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Drug
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Order
import norlator.mobile.wub.de.apothekeelixier.persistence.CascadeDao

@Keep
class CartDao(
    connectionSource: ConnectionSource
) : CascadeDao<Cart, Long>(connectionSource, Cart::class.java) {

    private val mOrderDao: Dao<Order, Long> = DaoManager.createDao(connectionSource, Order::class.java)
    private val mDrugDao: Dao<Drug, String> = DaoManager.createDao(connectionSource, Drug::class.java)

    override fun createCascade(data: Cart?) {
        if (data == null) {
            return
        }
        // Each order gets its back-reference to the cart before it is written, so its row stores
        // the cart's foreign key.
        for (order in data.orderList) {
            order.cart = data
            // createIfNotExists leaves existing order rows untouched, unlike updateCascade, which
            // overwrites them.
            mOrderDao.createIfNotExists(order)
            // orderItem must be set: the !! throws on a null item.
            if (order.orderItem!!.itemType === Item.ItemType.DRUG) {
                mDrugDao.createOrUpdate(order.orderItem!!.drug)
            }
        }
    }

    override fun deleteCascade(data: Cart?) {
        if (data == null) {
            return
        }
        // Only the orders are deleted here; drugs stored alongside them stay.
        mOrderDao.delete(data.orderList)
    }

    override fun updateCascade(data: Cart?) {
        if (data == null) {
            return
        }
        for (order in data.orderList) {
            order.cart = data
            mOrderDao.createOrUpdate(order)
            if (order.orderItem!!.itemType === Item.ItemType.DRUG) {
                mDrugDao.createOrUpdate(order.orderItem!!.drug)
            }
        }
    }
}
