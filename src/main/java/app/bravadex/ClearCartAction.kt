/*
 * A no-argument action that, when invoked, asks the cart fragment to clear the cart.
 */
package app.bravadex

internal class ClearCartAction(private val fragment: CartContentsFragment) :
    Function0<Unit> {

    override fun invoke() {
        resetCart()
    }

    private fun resetCart() {
        fragment.clearCart()
    }
}
