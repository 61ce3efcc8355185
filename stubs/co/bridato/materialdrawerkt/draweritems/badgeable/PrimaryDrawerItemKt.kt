// Stands in for the materialdrawer-kt library (its primary item builder), which the registry does not serve.
package co.bridato.materialdrawerkt.draweritems.badgeable

import co.bridato.materialdrawerkt.builders.Builder
import co.bridato.materialdrawerkt.createItem
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem

/** Adds a MaterialDrawer [PrimaryDrawerItem] set up by [setup] to this builder. */
fun Builder.primaryItem(name: String = "", description: String? = null, setup: PrimaryDrawerItemKt.() -> Unit = {}): PrimaryDrawerItem {
    return createItem(PrimaryDrawerItemKt(), name, description, setup)
}

class PrimaryDrawerItemKt : AbstractBadgeableDrawerItemKt<PrimaryDrawerItem>(PrimaryDrawerItem())
