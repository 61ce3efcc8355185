/*
 * Creates view holders for one item type, recorded as viewHolderType.
 */
package app.recyclerview.adapter

import android.view.ViewGroup

abstract class ViewHolderFactory<T>(val viewHolderType: Class<T>) {
    abstract fun createViewHolder(parent: ViewGroup): TypedViewHolder<T>
}
