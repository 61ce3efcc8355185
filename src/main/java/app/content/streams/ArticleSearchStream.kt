/*
 * Runs the article search for a language and type and turns each result into an ArticleTeaserItem.
 */
package app.content.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle2
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleLanguageCodes
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleTypes
import io.reactivex.Single
import javax.inject.Inject
import article.search.ArticleTeaserItem
import app.streams.ArticleSearchSingle

class ArticleSearchStream @Inject constructor(
    private val searchForArticlesUseCase: ArticleSearchSingle
) : IoMainSingle2<List<ArticleTeaserItem>, ArticleLanguageCodes, ArticleTypes> {

    /**
     * Results keep their order. An empty result gives an empty teaser list, and a failing search
     * reaches the caller as the same error.
     */
    public override fun unscheduledStream(
        lang: ArticleLanguageCodes,
        type: ArticleTypes
    ): Single<List<ArticleTeaserItem>> =
        searchForArticlesUseCase.unscheduledStream(lang, type)
            .map { it.map { result -> ArticleTeaserItem(result) } }
}
