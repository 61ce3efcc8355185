/*
 * Adds a drawerItem extension to Builder that builds a PrimaryDrawerItem through a
 * DrawerItemBuilder and an optional setup block.
 */
package drawer

import co.bridato.materialdrawerkt.builders.Builder
import co.bridato.materialdrawerkt.createItem
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem

fun Builder.drawerItem(name: String = "", description: String? = null, setup: DrawerItemBuilder.() -> Unit = {}): PrimaryDrawerItem {
    return createItem(DrawerItemBuilder(), name, description, setup)
}
