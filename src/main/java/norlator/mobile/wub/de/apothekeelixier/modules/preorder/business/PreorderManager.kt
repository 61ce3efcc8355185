package norlator.mobile.wub.de.apothekeelixier.modules.preorder.business

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Order
import norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.domain.Offer
import norlator.mobile.wub.de.apothekeelixier.modules.user.domain.User
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Cart and order operations exposed as RxJava types. Single emits one result, Completable only
 * signals success or failure, and Flowable can keep emitting.
 */
interface PreorderManager {

    fun getAllCarts(): Single<List<Cart>>

    /**
     * Flowable variant of getAllCarts, for callers that observe rather than fetch once.
     */
    fun getAllCartsStream(): Flowable<List<Cart>>

    fun getUnopenedCarts(): Single<List<Cart>>

    fun removeCart(cartId: Long): Completable

    fun cartById(cartId: Long): Single<Cart>

    fun refreshDownloadCartItems(cart: Cart): Single<Cart>

    /**
     * Returns the current cart.
     */
    fun getCurrentCart(): Single<Cart>

    fun openAsCurrent(cart: Cart): Single<Cart>

    /**
     * Takes the pharmacy number as a String and emits a Long, not the cart itself.
     */
    fun createOpenCart(pharmacyNumber: String): Single<Long>

    fun saveCart(cart: Cart): Completable

    /**
     * Adds [item] to the current cart.
     */
    @Deprecated("Does not support creation of a new cart when needed")
    fun addItemToCurrentCart(item: Item): Single<Order>

    /**
     * Adds [item] with [offer] to the current cart.
     */
    @Deprecated("Does not support creation of a new cart when needed")
    fun addOfferItemToCurrentCart(
        item: Item,
        offer: Offer?,
        amount: Int
    ): Single<Order>

    /**
     * Returns an order to be edited if it is found in cart with [cartId].
     */
    fun order(orderId: Long, cartId: Long): Single<Order>

    /**
     * Adds order to cart.
     */
    fun createOrUpdateOrder(cart: Cart, order: Order): Completable

    /**
     * Find order to edit and update it to [order] param
     */
    fun updateOrder(cart: Cart, order: Order): Completable

    /**
     * Removes [order].
     */
    fun deleteOrder(order: Order): Completable

    /**
     * Needs the cart, pharmacy and user together. Only success or failure is reported back.
     */
    fun sendOrders(
        cart: Cart,
        pharmacy: DalreZo,
        user: User
    ): Completable
}
