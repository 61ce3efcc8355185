// Stands in for the materialdrawer-kt library (its divider item), which the registry does not serve.
package co.bridato.materialdrawerkt.draweritems

import co.bridato.materialdrawerkt.builders.Builder
import com.mikepenz.materialdrawer.model.DividerDrawerItem

/** Adds a MaterialDrawer [DividerDrawerItem] to this builder. */
fun Builder.divider(): DividerDrawerItem {
    val item = DividerDrawerItem()
    @Suppress("DEPRECATION")
    attachItem(item)
    return item
}
