// Stands in for the materialdrawer-kt library (its item-with-description builder), which the registry does not serve.
package co.bridato.materialdrawerkt.draweritems.base

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.bridato.materialdrawerkt.nonReadable
import com.mikepenz.materialdrawer.R
import com.mikepenz.materialdrawer.model.BaseDescribeableDrawerItem

/**
 * Builder of a MaterialDrawer [BaseDescribeableDrawerItem]: the description line and its colours.
 */
abstract class BaseDescribeableDrawerItemKt<out T : BaseDescribeableDrawerItem<*, *>>(item: T) : BaseDrawerItemKt<T>(item) {

    var description: String
        get() = nonReadable()
        set(value) {
            item.withDescription(value)
        }

    /** The colour of the description text. Wraps [BaseDescribeableDrawerItem.withDescriptionTextColorRes]. */
    var secondaryTextColorRes: Int
        get() = nonReadable()
        set(value) {
            item.withDescriptionTextColorRes(value)
        }

    /** The colour of the description text while the item is selected; applied after the view is bound. */
    var selectedSecondaryTextColorRes: Int
        get() = nonReadable()
        set(value) {
            item.withPostOnBindViewListener { _, view ->
                view.findViewById<TextView>(R.id.material_drawer_description)?.let {
                    it.setTextColor(ColorStateList(
                            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                            intArrayOf(ContextCompat.getColor(view.context, value), it.currentTextColor)))
                }
            }
        }

}
