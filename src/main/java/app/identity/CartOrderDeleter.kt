/*
 * Cart-to-Completable function that forwards each call to the receiver's deleteCartOrders through
 * a bound reference.
 */
package app.identity

import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart
import io.reactivex.Completable

class CartOrderDeleter(private val receiver: PreorderManagerImpl) : (Cart) -> Completable by receiver::deleteCartOrders
