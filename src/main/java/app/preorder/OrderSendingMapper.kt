/*
 * A function object that unpacks a cart, pharmacy and user triple and returns the Completable from
 * the owner's preorderManager.sendOrders.
 */
package app.preorder

import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart
import norlator.mobile.wub.de.apothekeelixier.modules.user.domain.User
import io.reactivex.CompletableSource

class OrderSendingMapper(private val outer: PreorderSender) :
    (Triple<Cart, DalreZo, User>) -> CompletableSource {
    override fun invoke(it: Triple<Cart, DalreZo, User>): CompletableSource {
        // Destructuring follows Triple order: first cart, second pharmacy, third user.
        val (cart, pharmacy, user) = it
        return outer.preorderManager.sendOrders(cart, pharmacy, user)
    }
}
