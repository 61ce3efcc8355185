/*
 * Picks the cart display for each new list of cart items: an empty list shows the empty-cart
 * state, and any other list is shown as cart contents.
 */
package app.bravadex

internal class CartContentsObserver(private val fragment: CartContentsFragment) : (List<CartItem>) -> Unit {

    override fun invoke(cartContents: List<CartItem>) {
        onCartContentsChanged(cartContents)
    }

    private fun onCartContentsChanged(cartContents: List<CartItem>) {
        if (cartContents.isEmpty()) {
            fragment.showEmptyCart()
        } else {
            fragment.showCartContents(cartContents)
        }
    }
}
