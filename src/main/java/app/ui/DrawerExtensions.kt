package app.ui

import drawer.DrawerItemBuilder
import co.bridato.materialdrawerkt.builders.Builder
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

/**
 * Applies the name, optional description and [setup] to [builderItem],
 * builds the item and attaches it to this drawer.
 */
inline fun <KtDrawerItem : DrawerItemBuilder<DrawerItem>, reified DrawerItem : IDrawerItem<*, *>> Builder.addDrawerItem(
        builderItem: KtDrawerItem,
        name: String,
        description: String? = null,
        setup: (KtDrawerItem) -> Unit
): DrawerItem {
    builderItem.withName(name)
    description?.let { builderItem.withDescription(it) }
    setup(builderItem)
    val item = builderItem.build()
    attachItem(item)

    return item
}
