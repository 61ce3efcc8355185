/*
 * Checks one order and then adds it to a cart. The injected instance has no order, so `withOrder`
 * must be called first to get a copy that carries one. Calling `unscheduledStream` without an
 * order throws `IllegalStateException` straight away rather than returning a failing stream. With
 * an order set, narcotics fail with `CannotOrderException` and items that are out of distribution
 * fail with `OutOfDistributionException`. Any other order is passed, along with the cart looked up
 * by id, to `createOrUpdateOrder`.
 */
package app.di.business

import app.identity.CannotOrderException
import app.identity.OutOfDistributionException
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Order
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class CartOrderCompletable(
    private val preorderManager: PreorderManager,
    private val order: Order?
) : IoMainCompletable<Long> {
    /**
     * Leaves the order null, so this instance cannot run until `withOrder` is used.
     */
    @Inject
    constructor(preorderManager: PreorderManager) : this(preorderManager, null)

    /**
     * Builds a new instance that shares the manager, and leaves the receiver order-less.
     */
    fun withOrder(order: Order) = CartOrderCompletable(
        preorderManager = this@CartOrderCompletable.preorderManager,
        order = order
    )

    // Narcotics and items that are out of distribution are rejected; everything else is added to the cart.
    override fun unscheduledStream(cartId: Long) = order
        ?.let { Single.fromCallable { order } }
        ?.flatMapCompletable {
            // The narcotic check comes first, so a narcotic is rejected even when it is in
            // distribution.
            when {
                it.orderItem?.isNarcotic == true -> Completable.error(
                    CannotOrderException(it)
                )
                // A missing item, drug, details or flag counts as in distribution, so a null
                // `orderItem` still goes to the cart.
                it.orderItem?.drug?.details?.isInDistribution ?: true ->
                    cartId
                        .let(preorderManager::cartById)
                        .flatMapCompletable { cart ->
                            preorderManager.createOrUpdateOrder(cart, it)
                        }
                else -> Completable.error(OutOfDistributionException(it))
            }
        }
        ?: throw IllegalStateException("items should be set via wither items()")
}
