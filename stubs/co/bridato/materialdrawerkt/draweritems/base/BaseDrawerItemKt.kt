// Stands in for the materialdrawer-kt library (its named, iconed item builder), which the registry does not serve.
package co.bridato.materialdrawerkt.draweritems.base

import android.graphics.Typeface
import co.bridato.materialdrawerkt.nonReadable
import com.mikepenz.materialdrawer.model.BaseDrawerItem

/**
 * Builder of a MaterialDrawer [BaseDrawerItem]: name, icon, colours and typeface.
 */
abstract class BaseDrawerItemKt<out T : BaseDrawerItem<*, *>>(item: T) : AbstractDrawerItemKt<T>(item) {

    var name: String
        get() = nonReadable()
        set(value) {
            item.withName(value)
        }

    var nameRes: Int
        get() = nonReadable()
        set(value) {
            item.withName(value)
        }

    var iconRes: Int
        get() = nonReadable()
        set(value) {
            item.withIcon(value)
        }

    var iconColorRes: Int
        get() = nonReadable()
        set(value) {
            item.withIconColorRes(value)
        }

    var selectedIconColorRes: Int
        get() = nonReadable()
        set(value) {
            item.withSelectedIconColorRes(value)
        }

    var iconTintingEnabled: Boolean
        get() = item.isIconTinted
        set(value) {
            item.withIconTintingEnabled(value)
        }

    var textColorRes: Int
        get() = nonReadable()
        set(value) {
            item.withTextColorRes(value)
        }

    var selectedTextColorRes: Int
        get() = nonReadable()
        set(value) {
            item.withSelectedTextColorRes(value)
        }

    var typeface: Typeface
        get() = item.typeface
        set(value) {
            item.withTypeface(value)
        }

}
