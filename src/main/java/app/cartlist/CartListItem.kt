/*
 * Models the rows of the cart list as a sealed hierarchy, so an adapter can switch exhaustively
 * over a footer, a header carrying a string resource, and a cart entry with a selection flag.
 */
package app.cartlist

import androidx.annotation.StringRes
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart

sealed class CartListItem {

    object FooterItem : CartListItem()

    data class CartItem constructor(

            val cart: Cart,

            val isSelected: Boolean = false

    ) : CartListItem() {

        /**
         * Der Titel des angezeigten [Cart]-Objekts.
         */
        @get:StringRes
        val titleRes: Int get() = if (cart.isOpen == true) {
            // Because isOpen is compared with true, a null value falls back to the plain cart
            // title.
            R.string.cart_list_title_open_cart
        } else {
            R.string.cart_list_title
        }

        override fun toString(): String = "CartOnList(cart=$cart, isSelected=$isSelected)"
    }

    data class HeaderItem constructor(
            @StringRes
            val headerRes: Int
    ) : CartListItem() {

        override fun toString(): String = "Header(headerRes=$headerRes)"
    }

}
