/*
 * Loads German news teasers through the injected article search, sorts them with ApoNewsComparator
 * and wraps each one in a NewsTeaserItem. The returned Single has no schedulers applied, and the
 * search parameters are fixed in the companion object.
 */
package app.news

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleLanguageCodes
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleTeaser
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleTypes
import io.reactivex.Single
import javax.inject.Inject
import app.streams.ArticleSearchSingle

class ArticleTeaserSource @Inject constructor(
  private val searchForArticlesUseCase: ArticleSearchSingle
) : IoMainSingle0<List<NewsTeaserItem>> {

  override fun unscheduledStream(): Single<List<NewsTeaserItem>> {
    return searchForArticlesUseCase.unscheduledStream(language, articleType)
        .map { sortAndMap(it) }
  }

  /**
   * sortedWith returns a new sorted list and leaves the search result untouched; an empty result
   * maps to an empty list.
   */
  private fun sortAndMap(it: List<ArticleTeaser>): List<NewsTeaserItem> {
    return it
        .sortedWith(ApoNewsComparator())
        .map { NewsTeaserItem(it) }
  }

  companion object {
    private val language = ArticleLanguageCodes.DE
    private val articleType = ArticleTypes.NEWS
  }

}
