package co.bridato.materialdrawerkt.builders

import co.bridato.materialdrawerkt.DrawerMarker
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

/**
 * Base interface for all builders for drawer items.
 */
@DrawerMarker
interface Builder {

    /**
     * Adds an already-built item directly, bypassing the typed builders.
     */
    @Deprecated("Only for use with custom drawer items.")
    fun attachItem(item: IDrawerItem<*, *>)

}
