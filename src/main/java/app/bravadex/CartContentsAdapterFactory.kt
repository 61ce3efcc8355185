/*
 * Builds the recycler adapter for the cart list, which shows two row kinds, order items and
 * headers, from a sealed CartItem list. The adapter picks each row's view holder factory from the
 * item's class. Each factory inflates its layout and hands binding to a binder built once per
 * adapter, so every row of a kind shares that binder and its callbacks. Stable ids come from the
 * header title or the order id.
 */
package app.bravadex

import android.view.ViewGroup

import app.recyclerview.adapter.IdGeneratorFunction
import app.recyclerview.adapter.TypedViewHolder
import app.recyclerview.adapter.ViewHolderFactory

import theme.Themer

import app.title.ItemInfoProvider
import app.title.ItemTitleResolver

import de.wortundbildverlag.mobil.torvania.R

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.TypedViewHolderAdapter

/**
 * The callbacks are not called here: the order callbacks go to the item binder, and addNewItems
 * and cartCanBeModified reach only the tablet header binder.
 */
fun createAdapter(
        deviceType: DeviceType,
        themer: Themer,
        titleExtractor: ItemTitleResolver,
        subtitleExtractor: ItemInfoProvider,
        onRemoveOrder: (orderId: Long) -> Unit,
        onAmountChanged: (orderId: Long, newAmount: Int) -> Unit,
        itemCanBeModified: (orderId: Long) -> Boolean,
        cartCanBeModified: () -> Boolean,
        autIdemStateChanged: (orderId: Long, newState: Boolean) -> Unit,
        addNewItems: () -> Unit
): TypedViewHolderAdapter<CartItem> {

    // One binder instance serves every item row, so it must not keep per-row state between bind
    // calls.
    val itemBinder = OrderItemBinder(
            themer,
            titleExtractor,
            subtitleExtractor,
            onRemoveOrder,
            onAmountChanged,
            itemCanBeModified,
            autIdemStateChanged
    )
    // On a tablet the header gets the add-items action and the cart-modifiable check; on any other
    // device it gets SpacerHeaderBinder, so those two callbacks go unused.
    val headerBinder = if (deviceType != DeviceType.TABLET) SpacerHeaderBinder() else CartHeaderBinder(addNewItems, cartCanBeModified)

    // Header ids come from the title converted to Long, and item ids from the order's id, which
    // must not be null or the `!!` throws during id generation.
    return TypedViewHolderAdapter
            .Builder<CartItem>()
            .add(object : ViewHolderFactory<CartItem.Item>(CartItem.Item::class.java) {
                override fun createViewHolder(parent: ViewGroup): TypedViewHolder<CartItem.Item> {
                    // Each new holder inflates the item layout into parent and defers all view
                    // setup to itemBinder on every bind.
                    return object : TypedViewHolder<CartItem.Item>(R.layout.li_cart_contents_item, parent) {
                        override fun bind(dataItem: CartItem.Item) {
                            itemBinder.invoke(this, dataItem)
                        }
                    }
                }
            })
            .add(object : ViewHolderFactory<CartItem.Header>(CartItem.Header::class.java) {
                override fun createViewHolder(parent: ViewGroup): TypedViewHolder<CartItem.Header> {
                    // Header rows are built the same way, with the device-specific header binder
                    // chosen above.
                    return object : TypedViewHolder<CartItem.Header>(R.layout.li_cart_contents_header, parent) {
                        override fun bind(dataItem: CartItem.Header) {
                            headerBinder.invoke(this, dataItem)
                        }
                    }
                }
            })
            .withIdGenerator(IdGeneratorFunction<CartItem> { item, _ ->
                when (item) {
                    is CartItem.Header -> item.title.toLong()
                    is CartItem.Item -> item.item.id!!
                }
            })
            .build()
}
