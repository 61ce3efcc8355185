/*
 * Describes one drawer entry with an optional icon and nested children; anyChildVisible is
 * computed once, when the item is constructed.
 */
package app.navigation3

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class DrawerItem(
    @StringRes val name: Int,
    @DrawableRes val icon: Int = 0,
    val visible: Boolean = true,
    val children: List<DrawerItem> = ArrayList(),
    val iconTintingEnabled: Boolean = true
) {
    val anyChildVisible = children.any { it.visible }
}
