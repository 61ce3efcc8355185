/*
 * Defines the callback that fills a page's view group for an article and page index.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.norlator.articlepage

import android.view.ViewGroup

interface ArticlePageInflater {
    fun inflateArticlePage(pageFrameLayout: ViewGroup, articleIndex: Int, pageIndex: Int)
}
