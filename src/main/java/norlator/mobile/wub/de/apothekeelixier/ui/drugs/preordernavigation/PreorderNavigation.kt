package norlator.mobile.wub.de.apothekeelixier.ui.drugs.preordernavigation

import android.content.Context
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation

/**
 * Screen changes of the reservation feature: cart list, cart contents, reservation form and branch picker.
 */
interface PreorderNavigation {

    /** The drawer entry the reservation screens belong to. */
    val appNavigation: AppNavigation

    /** Opens the cart [cartId], or the start screen of the reservation feature for [Cart.NO_ID]. */
    fun start(cartId: Long = Cart.NO_ID)

    /**
     * Same as start(), that is start(Cart.NO_ID), which opens the start screen.
     */
    fun openStartScreen() = start()

    fun openCart(cartId: Long)

    /**
     * Each of these screen changes acts on the cart [cartId].
     */
    fun makeReservation(cartId: Long)

    fun pickPreorderBranch(cartId: Long)

    fun showLoadPreviousCartScreen(context: Context, onShowPrevious: () -> Unit)

    fun showAddItemScreen()

    fun popbackToCartList()

    fun popbackMakeReservation()

    fun restart()
}
