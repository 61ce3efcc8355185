package app.recyclerview.adapter

import androidx.recyclerview.widget.DiffUtil

class ListDiffCallback<T>(
    private val oldData: List<T>?,
    private val newData: List<T>?
) : DiffUtil.Callback() {

    override fun a(
        oldItemPosition: Int,
        newItemPosition: Int
    ) = oldData?.get(oldItemPosition) == newData?.get(newItemPosition)

    override fun b(
        oldItemPosition: Int,
        newItemPosition: Int
    ) = oldData?.get(oldItemPosition) == newData?.get(newItemPosition)

    override fun d() = newData?.size ?: 0

    override fun e() = oldData?.size ?: 0
}
