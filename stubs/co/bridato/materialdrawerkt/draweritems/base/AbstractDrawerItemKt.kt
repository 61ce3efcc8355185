// Stands in for the materialdrawer-kt library (its base item builder), which the registry does not serve.
package co.bridato.materialdrawerkt.draweritems.base

import co.bridato.materialdrawerkt.builders.Builder
import com.mikepenz.materialdrawer.model.AbstractDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

/**
 * Builder of a MaterialDrawer [AbstractDrawerItem]; items attached to it become its sub items.
 */
abstract class AbstractDrawerItemKt<out T : AbstractDrawerItem<*, *>>(protected val item: T) : Builder {

    fun build(): T = item

    @Deprecated("Only for use with custom drawer items.")
    override fun attachItem(item: IDrawerItem<*, *>) {
        this.item.withSubItems(item)
    }

    /** The identifier of the drawer item. Wraps [AbstractDrawerItem.withIdentifier]. */
    var identifier: Int
        get() = item.identifier.toInt()
        set(value) {
            item.withIdentifier(value.toLong())
        }

    /** Whether the drawer item is selectable. Wraps [AbstractDrawerItem.withSelectable]. */
    var selectable: Boolean
        get() = item.isSelectable
        set(value) {
            item.withSelectable(value)
        }

}
