/*
 * Turns every stored cart into a flat list for the cart screen, split into an open-orders section
 * and a past-orders section. Each emission of the manager's cart stream is rebuilt from scratch in
 * the map. An empty cart list gives an empty result with no headers at all.
 */
package app.streams

import app.cartlist.CartListItem
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainObservable0
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager
import io.reactivex.Observable
import javax.inject.Inject

class CartListStream @Inject constructor(
    private val preorderManager: PreorderManager,
    private val deviceType: DeviceType
) : IoMainObservable0<List<CartListItem>> {

    /**
     * Carts whose isOpen is null pass neither filter, so they appear in no section. Both sections
     * are sorted with their comparator and then reversed, so the element the comparator puts last
     * comes first.
     */
    override fun unscheduledStream(): Observable<List<CartListItem>> =
        preorderManager.getAllCartsStream().toObservable().map { allCarts ->
            if (allCarts.isEmpty()) listOf() else
                buildList<CartListItem> {
                    if (allCarts.any { it.isOpen == true }) {
                        add(CartListItem.HeaderItem(R.string.cart_list_current_header))
                        addAll(
                            allCarts
                                .filter { it.isOpen == true }
                                .sortedWith(CartDateOrderComparator<CartListStream>())
                                .reversed()
                                .map { CartListItem.CartItem(it) }
                        )
                    } else {
                        // With no open carts, a phone still shows the current header followed by
                        // the footer, while other devices get nothing for this section. For
                        // example, two past carts on a tablet give only the past header and two
                        // cart items.
                        addAll(
                            if (deviceType.isPhone) {
                                listOf<CartListItem>(CartListItem.HeaderItem(R.string.cart_list_current_header)) + CartListItem.FooterItem
                            } else {
                                listOf()
                            }
                        )
                    }
                    // This check runs whether or not the open section was filled, so the past
                    // section follows the current one.
                    if (allCarts.any { it.isOpen == false }) {
                        add(CartListItem.HeaderItem(R.string.cart_list_past_orders_header))
                        addAll(
                            allCarts
                                .filter { it.isOpen == false }
                                .sortedWith(CartRecencyComparator<CartListStream>())
                                .reversed()
                                .map { CartListItem.CartItem(it) }

                        )
                    }
                }
        }
}
