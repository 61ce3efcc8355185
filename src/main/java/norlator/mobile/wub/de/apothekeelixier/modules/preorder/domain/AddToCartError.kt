/*
 * Turns a failure from adding to a cart into one of a fixed set of error cases.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain

import app.identity.CannotOrderException
import app.identity.ItemBlockedException
import app.identity.OutOfDistributionException

sealed class AddToCartError {
    object NarcoticItem : AddToCartError()
    object BlockedFromOrder : AddToCartError()
    object OutOfDistribution : AddToCartError()
    data class Generic(val exception: Throwable) : AddToCartError()

    companion object {
        /**
         * Called as AddToCartError[throwable], this checks types in order: an
         * ItemBlockedException, for example, yields BlockedFromOrder, while any unlisted throwable
         * is kept inside Generic.
         */
        operator fun get(throwable: Throwable): AddToCartError = when (throwable) {
            is CannotOrderException -> NarcoticItem
            is ItemBlockedException -> BlockedFromOrder
            is OutOfDistributionException -> OutOfDistribution
            else -> Generic(throwable)
        }
    }
}
