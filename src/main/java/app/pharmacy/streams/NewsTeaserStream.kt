/*
 * Supplies up to five German news teasers chosen from the current pharmacy's articles, or an empty
 * list when news is disabled in the pharmacy's app config. The pharmacy lookup decides the branch,
 * and the article search fetches news-type articles. PharmacyArticleSelector then narrows, orders
 * and truncates them.
 */
package app.pharmacy.streams

import app.news.ApoNewsComparator
import app.streams.GetCurrentPharmacyUseCase
import app.streams.ArticleSearchSingle
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleLanguageCodes
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleTeaser
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleTypes
import io.reactivex.Single
import javax.inject.Inject

class NewsTeaserStream
@Inject constructor(
    private val getDalreZoUseCase: GetCurrentPharmacyUseCase,
    private val searchForArticlesUseCase: ArticleSearchSingle
) : IoMainSingle0<List<ArticleTeaser>> {

    override fun unscheduledStream() =
        getDalreZoUseCase
            .observePharmacy()
            .flatMap { pharmacy ->
                if (pharmacy.appConfig.news.enabled)
                    loadNewsTeasers()
                else
                    Single.fromCallable { emptyTeaserList() }
            }

    private fun loadNewsTeasers(): Single<List<ArticleTeaser>> =
        with(ArticleTypes.NEWS) {
            searchForArticlesUseCase
                .unscheduledStream(lang = ArticleLanguageCodes.DE, type = this)
                .map(PharmacyArticleSelector)
        }

    private fun emptyTeaserList(): List<ArticleTeaser> =
        emptyList()

    object PharmacyArticleSelector : (List<ArticleTeaser>) -> List<ArticleTeaser> {

        // Filtering happens before sorting and taking five. So eight pharmacy articles among
        // twenty yield the first five in ApoNewsComparator order, while three yield all three.
        override fun invoke(teaserList: List<ArticleTeaser>): List<ArticleTeaser> =
            teaserList
                .filter(ArticleTeaser::isPharmacyArticle)
                .sortedWith(ApoNewsComparator())
                .take(5)
    }
}
