/*
 * Sends a cart's preorder and then marks the cart as sent. The pickup date check runs first, and
 * only after it completes does the chain load the cart, save sanitized order amounts, resolve the
 * pharmacy, load the user and call sendOrders. The cart is closed only after sending completes, so
 * any earlier error skips closing.
 */
package app.preorder

import app.streams.CartSaveStream
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager
import io.reactivex.Completable
import javax.inject.Inject

class PreorderSender @Inject constructor(
    val preorderManager: PreorderManager,
    val loadOrderUserUseCase: UserSingle,
    private val closeCartAsSentUseCase: CartSender,
    private val verifyPickupDateUseCase: PreorderDueCompletable,
    val getPharmacyForCartUseCase: PharmacyForCartLoader,
    val sanitizeCartOrderAmountsUseCase: CartSaveStream
) : IoMainCompletable<Long> {
    override fun unscheduledStream(cartId: Long): Completable {
        // Each step passes the sanitized cart forward, so the pharmacy lookup and sendOrders see
        // the updated cart rather than the one first loaded.
        return verifyPickupDateUseCase.unscheduledStream(cartId)
            .concatWith(
                preorderManager.cartById(cartId).flatMap { cart ->
                    sanitizeCartOrderAmountsUseCase.unscheduledStream(cart)
                }.flatMap { updatedCart ->
                    getPharmacyForCartUseCase.unscheduledStream(updatedCart)
                        .map { dalreZo -> dalreZo to updatedCart }
                }.flatMap { (dalreZo, updatedCart) ->
                    loadOrderUserUseCase.unscheduledStream()
                        .map { user -> PharmacyUserTriple(dalreZo, user, updatedCart) }
                }.flatMapCompletable { (pharmacy, user, cart) ->
                    preorderManager.sendOrders(cart, pharmacy, user)
                }
                    .andThen(
                        closeCartAsSentUseCase.unscheduledStream(cartId)
                    )
            )
    }
}
