/*
 * Adds a list of items to a cart by first obtaining a cart id from the open-cart provider, then
 * running the cart-update use case with those items against that id.
 */
package app.streams

import app.di.business.UpdateCartItemsCompletable
import app.ui.helpers.ioToMainCompletable
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import io.reactivex.Completable
import javax.inject.Inject

class CartItemsAdder @Inject constructor(
    private val addItemsToCartUseCase: UpdateCartItemsCompletable,
    private val newCartIdOrFirstOpenCartIdUseCase: OpenCartIdProvider
) {
    fun addItemsToCart(
        items: List<Item>
    ): Completable =
        newCartIdOrFirstOpenCartIdUseCase.start()
            .flatMapCompletable { cartId ->
                addItemsToCartUseCase
                    .withItems(items)
                    .start(cartId)
            }
            .ioToMainCompletable()
}
