/*
 * Base view holder that binds one item type and keeps its view's context. The layout constructor
 * inflates with attachToRoot false because RecyclerView attaches item views itself.
 */
package app.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class TypedViewHolder<T> : RecyclerView.ViewHolder {

    constructor(view: View) : super(view) {
        context = view.context
    }

    constructor(@LayoutRes layoutRes: Int, parent: ViewGroup) : this(
        LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
    )

    /**
     * Bind the data item to the view holder's underlying view.
     */
    abstract fun bind(dataItem: T)

    /**
     * Set in the view constructor, which the layout constructor delegates to, so it is always
     * assigned.
     */
    val context: Context
}
