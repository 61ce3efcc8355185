// Stands in for the materialdrawer-kt library (its badgeable item builder), which the registry does not serve.
package co.bridato.materialdrawerkt.draweritems.badgeable

import co.bridato.materialdrawerkt.draweritems.base.BaseDescribeableDrawerItemKt
import co.bridato.materialdrawerkt.nonReadable
import com.mikepenz.materialdrawer.holder.BadgeStyle
import com.mikepenz.materialdrawer.holder.StringHolder
import com.mikepenz.materialdrawer.model.AbstractBadgeableDrawerItem

/**
 * Builder of a MaterialDrawer [AbstractBadgeableDrawerItem]: a described item with a badge.
 */
abstract class AbstractBadgeableDrawerItemKt<out T : AbstractBadgeableDrawerItem<*>>(item: T) :
        BaseDescribeableDrawerItemKt<T>(item), BadgeableKt {

    override var badgeHolder: StringHolder
        get() = item.badge
        set(value) {
            item.withBadge(value)
        }

    override var badgeRes: Int
        get() = nonReadable()
        set(value) {
            item.withBadge(value)
        }

    override var badgeStyle: BadgeStyle
        get() = item.badgeStyle
        set(value) {
            item.withBadgeStyle(value)
        }

}
