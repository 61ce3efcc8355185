/*
 * Sorts article teasers so those flagged as apo news come before all others.
 */
package app.news

import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleTeaser
import java.util.Comparator

class ApoNewsComparator : Comparator<ArticleTeaser> {
    override fun compare(a: ArticleTeaser, b: ArticleTeaser): Int = when {
        // Matching flags return 0, so a stable sort keeps their existing order.
        a.isApoNews == b.isApoNews -> 0
        a.isApoNews -> -1
        else -> 1
    }
}
