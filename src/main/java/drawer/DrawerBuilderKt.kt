package drawer

import co.bridato.materialdrawerkt.builders.Builder
import co.bridato.materialdrawerkt.createItem
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem as h_2

fun Builder.drawerItem(name: String = "", description: String? = null, setup: DrawerItemBuilder.() -> Unit = {}): h_2 {
    return createItem(DrawerItemBuilder(), name, description, setup)
}
