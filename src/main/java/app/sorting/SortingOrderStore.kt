/*
 * Keeps the chosen sorting order as its integer id under the key "order" in the private "sorting"
 * preferences, and acts as a property delegate through getValue and setValue. A read with nothing
 * stored falls back to the id of SortingOrder.Default.
 */
package app.sorting

import android.content.Context
import android.content.SharedPreferences
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.SortingOrder
import javax.inject.Inject
import kotlin.reflect.KProperty

class SortingOrderStore(
        private val preferences: SharedPreferences
) {

    /**
     * The injected constructor opens the preferences from the application context, while the
     * primary constructor takes SharedPreferences directly.
     */
    @Inject constructor(@ForApplication context: Context)
            : this(context.getSharedPreferences("sorting", Context.MODE_PRIVATE))

    fun getSortingOrder(): SortingOrder {
        return SortingOrder.get(preferences.getInt("order", SortingOrder.Default.id))
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): SortingOrder {
        return getSortingOrder()
    }

    fun saveSortingOrder(value: SortingOrder) {
        // commit writes synchronously and blocks until the write finishes, and its success result
        // is ignored.
        preferences.edit().putInt("order", value.id).commit()
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: SortingOrder) {
        saveSortingOrder(value)
    }

    companion object {
    }
}
