/*
 * Pushes each received cart list into the manager's allCartsSubject, so its subscribers get the
 * latest carts.
 */
package app.identity

import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart

class CartsEmitter(private val manager: PreorderManagerImpl) : (List<Cart>) -> Unit {

    fun emitCarts(carts: List<Cart>) {
        manager.allCartsSubject.onNext(carts)
    }

    override operator fun invoke(p1: List<Cart>) = emitCarts(p1)

}
