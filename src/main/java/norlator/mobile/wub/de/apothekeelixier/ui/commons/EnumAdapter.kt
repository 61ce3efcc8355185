/*
 * Fills a spinner from an enum. ArrayAdapter gets every constant, and both the closed view and
 * each drop-down row are passed through bindText, so they show the constant's string resource
 * instead of its toString.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.commons

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

/**
 * Spinner adapter over all constants of the enum [enumClass], each shown with its [Item.itemText].
 */
class EnumAdapter<T>(
    context: Context,
    @LayoutRes resource: Int,
    @IdRes private val textViewResourceId: Int,
    enumClass: Class<T>
) : ArrayAdapter<T>(context, resource, textViewResourceId, enumClass.enumConstants!!)
        where T : Enum<T>, T : EnumAdapter.Item {

    /**
     * An enum constant with a text to show.
     */
    interface Item {
        /**
         * A string resource id, which bindText sets with setText.
         */
        @get:StringRes
        val itemText: Int
    }

    /**
     * Lets ArrayAdapter inflate or reuse the row, then overwrites its text with the resource.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getView(position, convertView, parent).also { bindText(it, position) }

    /**
     * Handled the same as getView, for the rows of the open list.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getDropDownView(position, convertView, parent).also { bindText(it, position) }

    private fun bindText(view: View, position: Int) {
        // Uses the view with textViewResourceId inside the row, or else the row itself; the cast
        // throws if the row is not a TextView.
        val textView = view.findViewById<TextView>(textViewResourceId) ?: view as TextView
        // A null item leaves the text as ArrayAdapter set it.
        getItem(position)?.let { textView.setText(it.itemText) }
    }
}
