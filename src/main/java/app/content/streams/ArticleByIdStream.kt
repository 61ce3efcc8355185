/*
 * Loads one article by id through ArticlesManager and wraps it in ArticleDetails together with the
 * requested type, language and large-font preference. Before the details are built, cross-links
 * with a blank type are given the requested type. No schedulers are applied in this method.
 */
package app.content.streams

import app.articles.details.ArticleDetails
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle3
import norlator.mobile.wub.de.apothekeelixier.modules.articles.business.ArticlesManager
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.Article
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleLanguageCodes
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleTypes
import io.reactivex.Single
import javax.inject.Inject
import app.torvania.support.AppPreferences

class ArticleByIdStream @Inject constructor(
    private val articlesManager: ArticlesManager,
    private val appPreferences: AppPreferences
) : IoMainSingle3<ArticleDetails, String, ArticleTypes, ArticleLanguageCodes> {

    /**
     * If the type of a cross-link is empty, we just assume it is the same as the article.
     */
    private fun Article.withCrossLinkTypes(type: ArticleTypes): Article {
        // copy keeps every other article field; only crossLinks is rebuilt, in the same order.
        return copy(
            crossLinks = crossLinks.map {
                // isBlank also matches whitespace-only types, so a type of "  " is replaced too.
                // Non-blank types are kept as they are.
                if (it.type.isBlank()) {
                    it.copy(type = type.name)
                } else {
                    it
                }
            }
        )
    }

    /**
     * The font preference is read inside map, so it is the value at the moment the article
     * arrives. langCode plays no part in the lookup; it is only passed through into the details.
     */
    public override fun unscheduledStream(
        articleId: String,
        articleClass: ArticleTypes,
        langCode: ArticleLanguageCodes
    ): Single<ArticleDetails> =
        articlesManager.getArticleById(articleId)
            .map { article ->
                ArticleDetails(
                    article = article.withCrossLinkTypes(articleClass),

                    articleClass = articleClass,
                    articleId = articleId,
                    language = langCode,
                    useBigFont = appPreferences.isArticleLargeFont
                )
            }
}
