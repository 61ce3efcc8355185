// Stands in for the materialdrawer-kt library (its drawer builder), which the registry does not serve.
package co.bridato.materialdrawerkt.builders

import android.app.Activity
import android.view.View
import co.bridato.materialdrawerkt.nonReadable
import com.mikepenz.materialdrawer.DrawerBuilder
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

/**
 * Builds the drawer of [activity]: the items and views set here go into a MaterialDrawer [DrawerBuilder].
 */
class DrawerBuilderKt(val activity: Activity) : Builder {

    val builder = DrawerBuilder(activity)

    @Deprecated("Only for use with custom drawer items.")
    override fun attachItem(item: IDrawerItem<*, *>) {
        builder.addDrawerItems(item)
    }

    /** The view shown below the drawer items. Wraps [DrawerBuilder.withFooter]. */
    var footerView: View
        get() = nonReadable()
        set(value) {
            builder.withFooter(value)
        }

}
