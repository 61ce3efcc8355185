/*
 * Holds one page of search results together with its limit, offset and maxResults numbers, as
 * plain mutable fields with getters and setters. DrugApiService's search returns it with
 * ExtendedDrug entries and DrugManager's search with Drug entries.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api;

import java.util.List;

public class PagedSearchResult<T> {
    long limit;
    long maxResults;
    long offset;
    /**
     * Stays null until setResults is called, so getResults can return null.
     */
    List<T> results;

    public long getLimit() {
        return limit;
    }

    public long getMaxResults() {
        return maxResults;
    }

    public long getOffset() {
        return offset;
    }

    public List<T> getResults() {
        return results;
    }

    public void setLimit(long limit) {
        this.limit = limit;
    }

    public void setMaxResults(long maxResults) {
        this.maxResults = maxResults;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setResults(List<T> results) {
        this.results = results;
    }
}
