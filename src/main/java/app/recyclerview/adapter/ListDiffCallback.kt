/*
 * Lets DiffUtil compare two lists that may be null, treating a null list as having size zero.
 */
package app.recyclerview.adapter

import androidx.recyclerview.widget.DiffUtil

class ListDiffCallback<T>(
    private val oldData: List<T>?,
    private val newData: List<T>?
) : DiffUtil.Callback() {

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ) = oldData?.get(oldItemPosition) == newData?.get(newItemPosition)

    /**
     * Identity uses the same equals check as content, so an item whose fields changed counts as a
     * remove plus an insert, not a change.
     */
    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ) = oldData?.get(oldItemPosition) == newData?.get(newItemPosition)

    override fun getNewListSize() = newData?.size ?: 0

    override fun getOldListSize() = oldData?.size ?: 0
}
