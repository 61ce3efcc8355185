/*
 * Orders article teasers by title alone, handing each comparison to an
 * ArticleTeaserTitleComparator built for the given language.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search

import java.text.Collator
import java.util.Comparator

class ArticleTeaserComparator(
    language: ArticleLanguageCodes,
) : Comparator<ArticleTeaser> {
    private val stringComparator: Comparator<String> = ArticleTeaserTitleComparator(language)
    private val collator: Collator = Collator.getInstance(language.locale).also {
        it.strength = Collator.SECONDARY
        it.decomposition = Collator.CANONICAL_DECOMPOSITION
    }

    /**
     * The result depends only on a.title and b.title; id, type and the other fields play no part.
     */
    override fun compare(
        a: ArticleTeaser,
        b: ArticleTeaser,
    ): Int = stringComparator.compare(a.title, b.title)
}
