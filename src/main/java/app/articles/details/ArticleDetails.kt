/*
 * Bundles an article with its type, id, language code and a large-font flag into one immutable
 * value with generated equality and copy.
 */
package app.articles.details

import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.Article
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleLanguageCodes
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleTypes

data class ArticleDetails(
    val article: Article,
    val articleClass: ArticleTypes,
    val articleId: String,
    val language: ArticleLanguageCodes,
    val useBigFont: Boolean
)
