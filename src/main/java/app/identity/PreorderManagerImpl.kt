/*
 * Manages reservation carts through CartRepository and sends a cart to the pharmacy. The write
 * methods run their database work in a deferred callable, then chain reloadCarts. reloadCarts
 * reads all carts again and hands the list to ReloadCartsEmitter together with this manager. The
 * manager's allCartsSubject backs getAllCartsStream. Reads like cartById and order go through
 * getAllCarts, so they always query the full list.
 */
package app.identity

import app.di.service.DrugInventoryManager
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import norlator.mobile.wub.de.apothekeelixier.modules.drug.business.DrugManager
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.drug.persistence.LocalDrugStore
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Order
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.endpoints.PreorderService
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.persistence.CartRepository
import norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.domain.Offer
import norlator.mobile.wub.de.apothekeelixier.modules.user.domain.User
import java.util.Date
import javax.inject.Inject

/**
 * Keeps the reservation carts in the database and sends a cart to the pharmacy (POST mail-api/order).
 */
class PreorderManagerImpl @Inject constructor(
    private val preorderService: PreorderService,
    private val drugPersistence: LocalDrugStore,
    internal val cartRepository: CartRepository,
    internal val drugManager: DrugManager,
    private val session: DrugInventoryManager,
    private val orderRequestMapper: OrderRequestMapper
) : PreorderManager {

    /**
     * Starts without a value, so hasValue() is false until a list is pushed; it replays the latest
     * list to each new stream subscriber.
     */
    internal val allCartsSubject: BehaviorSubject<List<Cart>> = BehaviorSubject.create()

    /**
     * fromCallable defers the query, so nothing reads the database until the Single is subscribed.
     */
    override fun getAllCarts(): Single<List<Cart>> =
        Single.fromCallable { cartRepository.getAllCarts() }
            .doOnSuccess(CartsEmitter(this))

    override fun getAllCartsStream(): Flowable<List<Cart>> {
        // Only a subscriber that finds the subject empty triggers a load. The result is not
        // returned here; it is left to getAllCarts' success hook. A failed load is logged by
        // ReloadCartsErrorLogger, and the stream then just waits.
        if (!allCartsSubject.hasValue()) {
            getAllCarts().subscribe({}, ReloadCartsErrorLogger)
        }
        // LATEST keeps only the newest list for a slow consumer; dropping older ones loses
        // nothing, since each list is a full snapshot.
        return allCartsSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun getUnopenedCarts(): Single<List<Cart>> =
        getAllCarts().map(ClosedCartsFilter)

    /**
     * An unknown id makes cartById fail, so nothing is deleted or reloaded.
     */
    override fun removeCart(cartId: Long): Completable =
        cartById(cartId)
            .flatMapCompletable { cart -> Completable.fromCallable { cartRepository.deleteCart(cart) } }
            .andThen(reloadCarts())

    /**
     * Kotlin's first with a predicate throws NoSuchElementException when no cart matches, and that
     * becomes this Single's error.
     */
    override fun cartById(cartId: Long): Single<Cart> =
        getAllCarts().map { carts -> carts.first(CartIdMatcher(cartId)) }

    /**
     * Only orders passing DrugOrderFilter are loaded again. flatMapSingle may finish the loads out
     * of order, and one failed load fails the whole Single. ConstantCartMapper builds the result
     * from cart and the loaded list.
     */
    override fun refreshDownloadCartItems(cart: Cart): Single<Cart> =
        Observable.fromIterable(cart.orderList)
            .filter(DrugOrderFilter)
            .flatMapSingle(OrderDrugDetailsLoader(this))
            .toList()
            .map(ConstantCartMapper(cart))

    override fun getCurrentCart(): Single<Cart> =
        Single.fromCallable { cartRepository.getCurrentCart2() }

    /**
     * The copy is emitted only after the reload, so stream subscribers already have it when the
     * caller gets it.
     */
    override fun openAsCurrent(cart: Cart): Single<Cart> =
        Single.fromCallable { cartRepository.copyCart(cart) }
            .flatMap { opened -> reloadCarts().toSingleDefault(opened) }

    override fun createOpenCart(pharmacyNumber: String): Single<Long> =
        Single.fromCallable {
            val cart = Cart(
                date = Date(),
                isOpen = true,
                orderStatus = Cart.OrderStatus.OPEN,
                pharmacyNumber = pharmacyNumber
            )
            cartRepository.insertCart(cart)
            // If insertCart leaves cartId null, the Single still succeeds, with Cart.NO_ID.
            cart.cartId ?: Cart.NO_ID
        }.flatMap { cartId -> reloadCarts().toSingleDefault(cartId) }

    override fun saveCart(cart: Cart): Completable =
        Completable.fromCallable {
            // Every save stamps the modification time before writing.
            cart.dateModified = Date()
            cartRepository.updateCart(cart)
        }.andThen(reloadCarts())

    @Deprecated("Does not support creation of a new cart when needed")
    override fun addItemToCurrentCart(item: Item): Single<Order> =
        addOfferItemToCurrentCart(item, null, 1)

    @Deprecated("Does not support creation of a new cart when needed")
    override fun addOfferItemToCurrentCart(item: Item, offer: Offer?, amount: Int): Single<Order> =
        Single.fromCallable {
            val cart = cartRepository.getCurrentCart2()
            val order = cartRepository.findOrCreateOrder(cart, drugPersistence.saveItem(item))
            // A null offer keeps the order's existing offer; it never clears it.
            order.offer = offer ?: order.offer
            // This adds to the current amount rather than setting it. When findOrCreateOrder
            // returns an existing order with amount 1, calling with amount 1 raises it to 2.
            order.incrementAmount(amount)
            cartRepository.saveOrder(cart, order)
            order
        }.flatMap { order -> reloadCarts().toSingleDefault(order) }

    override fun order(orderId: Long, cartId: Long): Single<Order> =
        cartById(cartId).map(OrderByIdFinder(orderId))

    override fun createOrUpdateOrder(cart: Cart, order: Order): Completable =
        Completable.fromCallable {
            // A null orderItem skips saving the item, but the order is still saved.
            order.orderItem?.let(drugPersistence::saveItem)
            cartRepository.saveOrder(cart, order)
        }.andThen(reloadCarts())

    /**
     * Missing ids fall back to NO_ID for the lookup. An unknown cart fails in cartById. When
     * OrderByIdFinder yields Order.EMPTY, the update fails with CannotOrderException and nothing
     * is written.
     */
    override fun updateOrder(cart: Cart, order: Order): Completable =
        order(order.id ?: Cart.NO_ID, cart.cartId ?: Cart.NO_ID)
            .flatMapCompletable { found ->
                if (found == Order.EMPTY) Completable.error(CannotOrderException(order))
                else createOrUpdateOrder(cart, order)
            }

    override fun deleteOrder(order: Order): Completable =
        Completable.fromCallable { cartRepository.deleteOrder(order) }
            .andThen(reloadCarts())

    /** Removes all orders of [cart]. */
    fun deleteCartOrders(cart: Cart): Completable =
        Completable.fromCallable { cart.orderList.forEach { cartRepository.deleteOrder(it) } }
            .andThen(reloadCarts())

    /**
     * The request is built on subscription, so a mapping failure arrives as this Completable's
     * error instead of being thrown to the caller.
     */
    override fun sendOrders(cart: Cart, pharmacy: DalreZo, user: User): Completable =
        Single.fromCallable { orderRequestMapper.buildRequest(cart, pharmacy, user) }
            .flatMapCompletable { request -> preorderService.sendOrders(ORDERS_API_KEY, ORDERS_API_VERSION, request) }

    /**
     * Errors are logged and then completed, so a failed reload never fails the write it follows;
     * the subject then keeps the older list.
     */
    private fun reloadCarts(): Completable =
        Single.fromCallable { cartRepository.getAllCarts() }
            .doOnSuccess(ReloadCartsEmitter(this))
            .ignoreElement()
            .doOnError(ReloadErrorLogger)
            .onErrorComplete()

    private companion object {
        const val ORDERS_API_KEY = "YOUR_ORDERS_API_KEY"
        // The API key and version go into every sendOrders request.
        const val ORDERS_API_VERSION = 2
    }
}
