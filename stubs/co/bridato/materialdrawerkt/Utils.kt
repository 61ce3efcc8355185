// Stands in for the materialdrawer-kt library (its item-creation helper), which the registry does not serve.
package co.bridato.materialdrawerkt

import co.bridato.materialdrawerkt.builders.Builder
import co.bridato.materialdrawerkt.draweritems.base.BaseDescribeableDrawerItemKt
import com.mikepenz.materialdrawer.model.BaseDescribeableDrawerItem

/**
 * Applies [name], the optional [description] and [setup] to [itemKt], then builds the drawer item
 * and attaches it to this builder.
 */
inline fun <KtItem : BaseDescribeableDrawerItemKt<Item>, Item : BaseDescribeableDrawerItem<*, *>> Builder.createItem(
        itemKt: KtItem,
        name: String,
        description: String?,
        setup: KtItem.() -> Unit
): Item {
    itemKt.name = name
    description?.let { itemKt.description = it }
    itemKt.setup()
    val item = itemKt.build()
    @Suppress("DEPRECATION")
    attachItem(item)
    return item
}

/** Getter of the builder properties that only write into the drawer item. */
fun nonReadable(): Nothing = throw UnsupportedOperationException("Non readable property.")
