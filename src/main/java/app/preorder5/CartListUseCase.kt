/*
 * Turns all carts into the flat row list of the cart screen. There is an optional current section
 * of open carts and a past orders section of closed carts, each headed by a HeaderItem.
 */
package app.preorder5

import app.cartlist.CartListItem
import app.cartlist.CartListItem.CartItem
import app.cartlist.CartListItem.FooterItem
import app.cartlist.CartListItem.HeaderItem
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart
import io.reactivex.Single
import javax.inject.Inject

class CartListUseCase @Inject constructor(
    private val loadAllCartsUseCase: AllCartsUseCase,
    private val deviceType: DeviceType
) : IoMainSingle0<List<CartListItem>> {
    override fun unscheduledStream(): Single<List<CartListItem>> = loadAllCartsUseCase.unscheduledStream().map { allCarts ->
        when {
            // No carts at all gives no rows, not even headers.
            allCarts.isEmpty() -> emptyList()
            else -> {
                val currentSection = when {
                    // Open carts are sorted with CartDateComparator and then reversed, so they run
                    // from the comparator's greatest to its least.
                    allCarts.any { it.isOpen == true } -> {
                        listOf(HeaderItem(R.string.cart_list_current_header)) + allCarts
                            .filter { it.isOpen == true }
                            .sortedWith(CartDateComparator<Cart>(this))
                            .reversed()
                            .map { CartItem(cart = it) }
                    }
                    // With no open carts, a phone still shows the current header followed by the
                    // FooterItem, while other devices drop the section. For example, only closed
                    // carts on a phone give current header, footer, past header, then those carts.
                    deviceType.isPhone -> {
                        listOf(HeaderItem(R.string.cart_list_current_header)) +
                                FooterItem
                    }
                    else -> emptyList()
                }

                val pastOrdersSection = when {
                    allCarts.any { it.isOpen == false } -> {
                        listOf(HeaderItem(R.string.cart_list_past_orders_header)) + allCarts
                            .filter { it.isOpen == false }
                            .sortedWith(
                                CartDateOrderComparator<Cart>(
                                    this
                                )
                            )
                            .reversed()
                            .map { CartItem(cart = it) }
                    }
                    else -> emptyList()
                }

                // Current rows always precede past rows: one open and two closed carts give
                // header, one cart, header, two carts.
                currentSection + pastOrdersSection
            }
        }
    }
}
