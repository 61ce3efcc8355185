/*
 * Reduces an article from either the old or the new_norlator domain to its index, page count and
 * directory path for display.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain

data class ArticleDisplayInfo(
    val articleIndex: Int, val pagesCount: Int, val dirPath: String
) {
    /**
     * Null pages count as zero pages.
     */
    constructor(article: Article) : this(
        article.articleIndex, article.pages?.size ?: 0, article.directoryPath
    )

    constructor(article: norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.Article) : this(
        article.articleIndex, article.pages.size, article.directoryPath
    )
}
