/*
 * Filters an adapter's list with a supplied lambda and submits the result back to the adapter. The
 * unfiltered list is captured on the first run and reused, so each new constraint filters the
 * original items rather than the previous result.
 */
package app.recyclerview.adapter

import android.widget.Filter
import app.ui.helpers.toStringOrEmpty
import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.TypedViewHolderAdapter

class ListFilter<T>(
    private val adapter: TypedViewHolderAdapter<T>,
    private val filterLambda: (filter: CharSequence, data: List<T>) -> List<T>
) : Filter() {

    /**
     * The source list that every constraint is applied to.
     */
    private var currentItems: List<T>? = null

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        // The list is fetched again only while the cache is missing or empty.
        if (currentItems == null || currentItems?.isEmpty() == true)
            currentItems = adapter.getCurrentList()

        val filterResult =
            filterLambda(constraint.toStringOrEmpty(), currentItems!!)

        // An empty match returns the shared empty results, so publishResults submits an empty
        // list.
        return if (filterResult.isNotEmpty()) {
            FilterResults().apply {
                values = filterResult
                count = filterResult.size
            }
        } else EMPTY_RESULTS
    }

    override fun publishResults(
        constraint: CharSequence?,
        results: FilterResults
    ) = (results.values as? List<T?>)?.let { adapter.submitList(it) } ?: Unit

    companion object {
        private val EMPTY_RESULTS = FilterResults().apply {
            values = emptyList<Any?>()
            count = 0
        }
    }
}
