/*
 * Adds one item to the cart by handing it to the list-based cart adder; nothing is stored or
 * changed here.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import io.reactivex.Completable
import javax.inject.Inject

/**
 * [IoMainCompletable] which adds an item to the user's cart
 */
class AddItemToCartCompletable @Inject constructor(
        private val addItemListToCartUseCase: CartItemsAdder,
) : IoMainCompletable<Item> {

    /**
     * Wraps the item in a one-element list and returns the adder's Completable as is.
     */
    override fun unscheduledStream(item: Item): Completable =
            addItemListToCartUseCase.addItemsToCart(listOf(item))
}
