package article.search

import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleTeaser
import java.text.Normalizer
import java.util.Locale

internal object TeaserIndexes {

	fun indexChar(teaser: ArticleTeaser): String {
		return teaser.normalizedFirstLetter()
	}

	// Upper-cased first letter of the title with combining marks (accents) stripped
	private fun ArticleTeaser.normalizedFirstLetter(): String {
		// An empty title throws NoSuchElementException, and upper-casing follows the device
		// locale.
		val firstLetter = title.first().toString().uppercase(Locale.getDefault())
		// Example: "é" becomes "É", which NFD splits into "E" plus a combining accent, leaving
		// "E".
		return Normalizer.normalize(firstLetter, Normalizer.Form.NFD).replace(Regex("\\p{M}"), "")
	}
}
