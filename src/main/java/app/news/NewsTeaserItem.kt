/*
 * Wraps an article teaser as a displayable list item; the secondary constructor copies its fields
 * and takes the URL from the image's teaser field.
 */
package app.news

import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleTeaser
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleTypes
import norlator.mobile.wub.de.apothekeelixier.ui.displayable.DisplayableTeaserItem

data class NewsTeaserItem(
    override val title: String,
    val overhead: String,
    val imageUrl: String,
    private val apoNews: Boolean,
    override val articleId: String,
    override val articleClass: ArticleTypes
) : DisplayableTeaserItem {
    /**
     * Declared outside the primary constructor, so it is left out of equals, hashCode and copy.
     */
    override var isSelected: Boolean = false

    constructor(teaser: ArticleTeaser) : this(
        teaser.title,
        teaser.overhead,
        teaser.image.teaserImageUrl,
        teaser.isApoNews,
        teaser.id,
        teaser.type
    )
}
