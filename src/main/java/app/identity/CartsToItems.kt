/*
 * Turns a cart list into an Observable that emits each cart in list order; an empty list just
 * completes.
 */
package app.identity

import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart
import io.reactivex.Observable
import io.reactivex.ObservableSource

object CartsToItems : (List<Cart>) -> ObservableSource<Cart> {

    override operator fun invoke(p1: List<Cart>) = Observable.fromIterable(p1)

}
