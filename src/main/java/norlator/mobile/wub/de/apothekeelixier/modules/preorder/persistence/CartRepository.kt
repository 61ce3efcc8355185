/*
 * Wraps ORMLite DAOs for carts and orders in blocking calls meant for worker threads, and turns
 * each SQLException into a PersistenceException. At most one cart is expected to be open.
 * getCurrentCart2 creates one when none exists and fails when several exist. copyCart swaps all
 * open carts for a fresh copy inside a transaction. Order writes refresh the cart afterwards, so
 * its order list matches the database.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.preorder.persistence

import androidx.annotation.WorkerThread

import com.j256.ormlite.dao.Dao
import com.j256.ormlite.misc.TransactionManager

import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.dagger.application.cyvovik.CyvoVik
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Order
import norlator.mobile.wub.de.apothekeelixier.persistence.PersistenceException

import java.sql.SQLException

import javax.inject.Inject

@ApplicationScope
class CartRepository @Inject constructor(
    private val mCartDao: Dao<Cart, Long>,
    private val mOrderDao: Dao<Order, Long>,
    private val mItemDao: Dao<Item, Long>,
    @CyvoVik private val mTransactionManager: TransactionManager
) {

    @WorkerThread
    fun insertCart(cart: Cart) = try {
        // create returns the number of rows inserted, so this is true only when exactly one row
        // was written.
        mCartDao.create(cart) == 1
    } catch (e: SQLException) {
        throw PersistenceException(e)
    }

    @WorkerThread
    fun findOrCreateOrder(cart: Cart, item: Item): Order {

        try {
            // Finds this item's order within this cart; if none exists, a new order with amount 0
            // bound to the cart is built instead.
            val order = mOrderDao
                .queryBuilder()
                .where()
                .eq("item_id", item)
                .and()
                .eq("cart_id", cart)
                .queryForFirst() ?: Order(item).apply {
                this.amount = 0
                this.cart = cart
            }
            // Persists both found and new orders, so a fresh order gets its id here.
            mOrderDao.createOrUpdate(order)

            // Reloads the cart from the database so its order collection includes the order just
            // written.
            mCartDao.refresh(cart)
            return order
        } catch (e: SQLException) {
            throw PersistenceException(e)
        }
    }

    @WorkerThread
    fun deleteCart(cart: Cart) = try {
        mCartDao.delete(cart) == 1
    } catch (e: SQLException) {
        throw PersistenceException(e)
    }

    @WorkerThread
    fun deleteOrder(order: Order) = try {
        mOrderDao.delete(order)
    } catch (e: SQLException) {
        throw PersistenceException(e)
    }

    @WorkerThread
    fun getAllCarts() = try {
        mCartDao.queryForAll()
    } catch (e: SQLException) {
        throw PersistenceException(e)
    }

    /**
     * Synchronized so two threads on this instance cannot both see no open cart and each insert
     * one.
     */
    @WorkerThread
    @Synchronized
    fun getCurrentCart2(): Cart {

        val openCarts = getOpenCarts()
        return when {
            openCarts.isEmpty() -> Cart().apply {
                isOpen = true
                insertCart(this)
            }
            // Exactly one open cart is returned as is; two or more throw.
            openCarts.size == 1 -> openCarts[0]
            else -> throw IllegalStateException("getCurrentCart(): More than 1 cart open!")
        }
    }

    @WorkerThread
    fun getOpenCarts() = try {
        mCartDao.queryForEq(Cart.COLUMN_OPEN, true)
    } catch (e: SQLException) {
        throw PersistenceException(e)
    }

    // replaces all open carts by an open copy of the given cart
    @WorkerThread
    fun copyCart(cart: Cart) = try {
        // Deleting and inserting in one transaction means a failure keeps the previous open carts.
        // The call returns the new cart produced by the block.
        mTransactionManager.callInTransaction {
            mCartDao.delete(
                mCartDao.queryBuilder().where().eq(Cart.COLUMN_OPEN, true).query()
            )
            // The copy has its database ids cleared, so insertCart creates new rows rather than
            // colliding with the source cart's rows.
            Cart.copyClearDbIds(cart).apply {
                isOpen = true
                insertCart(this)
            }
        }
    } catch (e: SQLException) {
        throw PersistenceException(e)
    }

    @WorkerThread
    fun updateCart(cart: Cart) = try {
        mCartDao.update(cart)
    } catch (e: SQLException) {
        throw PersistenceException(e)
    }

    @WorkerThread
    fun saveOrder(cart: Cart, order: Order) {
        try {
            // Sets the cart first so the stored order carries the cart's foreign key.
            order.cart = cart
            mOrderDao.createOrUpdate(order)
            mCartDao.refresh(cart)
        } catch (e: SQLException) {
            throw PersistenceException(e)
        }
    }
}
