package app.ui

import co.bridato.materialdrawerkt.draweritems.base.BaseDescribeableDrawerItemKt as DrawerItemBuilder
import co.bridato.materialdrawerkt.builders.Builder
import com.mikepenz.materialdrawer.model.BaseDescribeableDrawerItem

/**
 * Applies the name, optional description and [setup] to [builderItem],
 * builds the item and attaches it to this drawer.
 */
inline fun <KtDrawerItem : DrawerItemBuilder<DrawerItem>, reified DrawerItem : BaseDescribeableDrawerItem<*, *>> Builder.addDrawerItem(
        builderItem: KtDrawerItem,
        name: String,
        description: String? = null,
        setup: (KtDrawerItem) -> Unit
): DrawerItem {
    builderItem.name = name
    // A null description leaves the builder's existing description unchanged instead of clearing
    // it.
    description?.let { builderItem.description = it }
    // Runs after name and description are set, so setup can override either, and before build()
    // reads the builder.
    setup(builderItem)
    val item = builderItem.build()
    attachItem(item)

    return item
}
