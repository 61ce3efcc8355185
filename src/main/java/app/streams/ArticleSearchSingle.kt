/*
 * Searches articles of one type and language and emits the list of teasers. The type chooses the
 * search: news waits for the current customer number stream, advice and glossary pass the
 * language, and any other type searches by type alone. Unless the type is news, the results are
 * then sorted by a comparator built for the language. At the end they are unwrapped to their
 * teaser list.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle2
import norlator.mobile.wub.de.apothekeelixier.modules.articles.business.ArticlesManager
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleLanguageCodes
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleSearchResults
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleTeaser
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleTeaserComparator
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleTypes

import io.reactivex.Single

import javax.inject.Inject

class ArticleSearchSingle @Inject constructor(private val getCurrentPharmacyUseCase: CustomerNumberSingle2,
                                              private val articlesManager: ArticlesManager) :
        IoMainSingle2<List<ArticleTeaser>, ArticleLanguageCodes, ArticleTypes> {

    private fun searchByType(type: ArticleTypes, lang: ArticleLanguageCodes): Single<ArticleSearchResults> {
        return when(type) {
            // News ignores the language. The news search starts only after the customer number
            // Single emits, and an error there fails the whole stream.
            ArticleTypes.NEWS -> getCurrentPharmacyUseCase.unscheduledStream().flatMap ({
                articlesManager.searchForNewsArticles(it)
            })
            ArticleTypes.ADVICE -> {
                articlesManager.searchForArticles(type, lang)
            }
            ArticleTypes.GLOSSARY -> {
                articlesManager.searchForArticles(type, lang)
            }
            else -> {
                articlesManager.searchForArticles(type)
            }
        }
    }

    private class SortResultsByLanguage(private val types: ArticleTypes, private val codes: ArticleLanguageCodes) :
            ((ArticleSearchResults) -> ArticleSearchResults) {
        override fun invoke(p1: ArticleSearchResults): ArticleSearchResults {
            // News keeps the manager's order. copy replaces only the results list, so the other
            // fields of the search results stay as they were.
            return if(types != ArticleTypes.NEWS) {
                p1.copy(results = p1.results.sortedWith(ArticleTeaserComparator(codes)))
            } else {
                p1
            }
        }
    }

    private object ResultsExtractor :
            ((ArticleSearchResults) -> List<ArticleTeaser>) {
        override fun invoke(p1: ArticleSearchResults): List<ArticleTeaser> {
            return p1.results
        }
    }

    private fun sortResults(source : Single<ArticleSearchResults>, searchType: ArticleTypes,
                            languageCode: ArticleLanguageCodes): Single<ArticleSearchResults> {
        return source.map(SortResultsByLanguage(searchType, languageCode))
    }

    override fun unscheduledStream(lang: ArticleLanguageCodes, type: ArticleTypes) : Single<List<ArticleTeaser>> {
        // all results except news are sorted with the comparator for the language
        return searchByType(type, lang).let{
            // Sorting and extraction are maps on the search Single. An empty results list passes
            // through unchanged, and a failed search skips both steps.
            sortResults(it, type, lang)
        }.map(ResultsExtractor)
    }
}
