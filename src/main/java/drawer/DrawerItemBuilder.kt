package drawer

import w4.h_2

class DrawerItemBuilder : u0.b_2<h_2>(h_2()) {
}
