/*
 * Implements ArticlesManager by passing each request straight to the injected ArticleService and
 * returning its Single unchanged, with no caching, retry or mapping. Enum arguments are turned
 * into strings before the call, so the service only ever receives text.
 */
package app.articles

import norlator.mobile.wub.de.apothekeelixier.modules.articles.business.ArticlesManager
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.Article
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleLanguageCodes
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleSearchResults
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleTypes
import norlator.mobile.wub.de.apothekeelixier.modules.articles.endpoints.ArticleService
import io.reactivex.Single
import javax.inject.Inject

class ArticleRepository @Inject constructor(private val articleService: ArticleService) : ArticlesManager {

    override fun getArticleById(articleId: String): Single<Article> =
        articleService.getArticleDetails(articleId)

    /**
     * Sends the enum constant's declared name, so a constant FOO goes out as "FOO".
     */
    override fun searchForArticles(searchType: ArticleTypes): Single<ArticleSearchResults> =
        articleService.getArticles(searchType.name)

    override fun searchForArticles(
        searchType: ArticleTypes,
        languageCode: ArticleLanguageCodes
    ): Single<ArticleSearchResults> =
        articleService.getArticles(searchType.name, languageCode.toString())

    override fun searchForNewsArticles(customerNumber: String): Single<ArticleSearchResults> =
        articleService.getNewsArticles(customerNumber)

}
