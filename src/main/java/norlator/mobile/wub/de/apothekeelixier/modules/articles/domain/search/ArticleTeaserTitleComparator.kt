package norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search

import java.text.Collator

/**
 * Orders titles by the language's locale, with null and empty titles last. Two null or empty
 * titles compare equal.
 */
class ArticleTeaserTitleComparator(private val language: ArticleLanguageCodes) : Comparator<String> {

    /**
     * A new Collator is built on each access. SECONDARY ignores case but not accents. Canonical
     * decomposition equates composed and decomposed accents.
     */
    private val collator: Collator get() {
        val collator = Collator.getInstance(language.locale)
        collator.strength = Collator.SECONDARY
        collator.decomposition = Collator.CANONICAL_DECOMPOSITION
        return collator
    }

    override fun compare(lhs: String?, rhs: String?): Int {
        // sort null pointers or empty strings to the end
        if (lhs == null && rhs == null) { return 0 }
        if (lhs.isNullOrEmpty() && rhs.isNullOrEmpty()) { return 0 }
        if (lhs.isNullOrEmpty()) { return 1 }
        if (rhs.isNullOrEmpty()) { return -1 }

        // First compare the first letters
        val initialLettersComparison = collator.compare(lhs.substring(0, 1), rhs.substring(0, 1))
        // When the first characters tie, as with "a" and "A", the full titles decide.
        if (initialLettersComparison != 0) {
            // if the initials dominate, we can stop here
            return initialLettersComparison
        } else {
            // let's check all the titles
            return collator.compare(lhs, rhs)
        }
    }
}
