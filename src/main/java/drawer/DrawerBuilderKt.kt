package drawer

import co.bridato.materialdrawerkt.builders.Builder
import w4.h_2

fun Builder.drawerItem(name: String = "", description: String? = null, setup: DrawerItemBuilder.() -> Unit = {}): h_2 {
    return q0.c_2.a(this, DrawerItemBuilder(), name, description, setup)
}
