package drawer

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem as h_2

class DrawerItemBuilder : co.bridato.materialdrawerkt.draweritems.badgeable.AbstractBadgeableDrawerItemKt<h_2>(h_2()) {
}
