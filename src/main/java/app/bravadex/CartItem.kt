/*
 * Rows of the cart list: each row is either an order item or a header whose title is a string
 * resource.
 */
package app.bravadex

import androidx.annotation.StringRes
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Order

sealed class CartItem {
    data class Item(val item: Order) : CartItem()
    data class Header(@param:StringRes val title: Int) : CartItem()
}
