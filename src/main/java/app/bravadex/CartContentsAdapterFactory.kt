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
): TypedViewHolderAdapter<CartContentsItem> {

    val itemBinder = OrderItemBinder(
            themer,
            titleExtractor,
            subtitleExtractor,
            onRemoveOrder,
            onAmountChanged,
            itemCanBeModified,
            autIdemStateChanged
    )
    val headerBinder = if (deviceType != DeviceType.TABLET) SpacerHeaderBinder() else CartHeaderBinder(addNewItems, cartCanBeModified)

    return TypedViewHolderAdapter
            .Builder<CartContentsItem>()
            .add(object : ViewHolderFactory<CartContentsItem.ItemRow>(CartContentsItem.ItemRow::class.java) {
                override fun createViewHolder(parent: ViewGroup): TypedViewHolder<CartContentsItem.ItemRow> {
                    return object : TypedViewHolder<CartContentsItem.ItemRow>(R.layout.li_cart_contents_item, parent) {
                        override fun bind(dataItem: CartContentsItem.ItemRow) {
                            itemBinder.invoke(this, dataItem)
                        }
                    }
                }
            })
            .add(object : ViewHolderFactory<CartContentsItem.HeaderRow>(CartContentsItem.HeaderRow::class.java) {
                override fun createViewHolder(parent: ViewGroup): TypedViewHolder<CartContentsItem.HeaderRow> {
                    return object : TypedViewHolder<CartContentsItem.HeaderRow>(R.layout.li_cart_contents_header, parent) {
                        override fun bind(dataItem: CartContentsItem.HeaderRow) {
                            headerBinder.invoke(this, dataItem)
                        }
                    }
                }
            })
            .withIdGenerator(IdGeneratorFunction<CartContentsItem> { item, _ ->
                when (item) {
                    is CartContentsItem.HeaderRow -> item.title
                    is CartContentsItem.ItemRow -> item.item.id!!
                }
            })
            .build()
}
