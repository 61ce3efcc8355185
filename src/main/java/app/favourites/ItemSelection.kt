/*
 * Pairs each list element with whether the given set contains it.
 */
package app.favourites

fun <T> List<T>.withSelection(selected: Set<T>): List<Pair<Boolean, T>> = markSelected(this, selected)

private fun <T> markSelected(items: List<T>, selected: Set<T>): List<Pair<Boolean, T>> {
    return items.map { selected.contains(it) to it }
}
