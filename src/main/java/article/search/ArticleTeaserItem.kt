/*
 * Wraps an article teaser for display, adding an index string and a mutable selection flag. The
 * secondary constructor takes the index from the teaser's title through TeaserIndexes. Equality
 * and hash use index, title, id and type but not isSelected, so toggling selection keeps an item
 * equal to its copies and its hash stable.
 */
package article.search

import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleTeaser
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleTypes
import norlator.mobile.wub.de.apothekeelixier.ui.displayable.DisplayableTeaserItem

class ArticleTeaserItem(
	private val index: String,
	override val title: String,
	override val articleId: String,
	override val articleClass: ArticleTypes
) : DisplayableTeaserItem {

	override var isSelected = false

	/**
	 * Example: a title starting with "é" gives index "E". An empty title makes first() throw.
	 */
	constructor(item: ArticleTeaser) : this(TeaserIndexes.indexChar(item), item.title, item.id, item.type)

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ArticleTeaserItem) return false

		if (index != other.index) return false
		if (title != other.title) return false
		if (articleId != other.articleId) return false
		if (articleClass != other.articleClass) return false

		return true
	}

	/**
	 * Combines the same four fields that equals compares, with a multiplier of 31, so equal items
	 * always get equal hashes.
	 */
	override fun hashCode(): Int {
		var result = index.hashCode()
		result = 31 * result + title.hashCode()
		result = 31 * result + articleId.hashCode()
		result = 31 * result + articleClass.hashCode()
		return result
	}

	override fun toString(): String {
		return "ArticleTeaserItem(index=$index, title=$title, articleId=$articleId, articleClass=$articleClass)"
	}
}
