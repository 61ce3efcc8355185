/*
 * Used as a function from AddToCartError to Unit, it hands each error it receives to the cart
 * fragment's showAddToCartError.
 */
package app.bravadex

import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.AddToCartError

internal class AddToCartErrorObserver(private val fragment: CartContentsFragment) : (AddToCartError) -> Unit {

    override fun invoke(error: AddToCartError) {
        onAddToCartError(error)
    }

    private fun onAddToCartError(error: AddToCartError) {
        fragment.showAddToCartError(error)
    }
}
