/*
 * Orders items by a selected key, largest first, with null keys last.
 */
package app.midedex

class SearchKeyComparator<T>(
    private val selector: (T) -> Comparable<*>?
) : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        compareValues(
            selector(b),
            selector(a)
        )
}
