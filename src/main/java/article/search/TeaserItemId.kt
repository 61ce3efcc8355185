/*
 * Identifies a teaser by id and type, but sameArticleAs matches on the id alone and ignores the
 * type.
 */
package article.search

import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleTypes

data class TeaserItemId(val articleId: String, val articleType: ArticleTypes) {
	fun sameArticleAs(other: TeaserItemId) = articleId == other.articleId
}
