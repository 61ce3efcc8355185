/*
 * A badgeable drawer item builder that wraps a new PrimaryDrawerItem.
 */
package drawer

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem

class DrawerItemBuilder : co.bridato.materialdrawerkt.draweritems.badgeable.AbstractBadgeableDrawerItemKt<PrimaryDrawerItem>(PrimaryDrawerItem()) {
}
