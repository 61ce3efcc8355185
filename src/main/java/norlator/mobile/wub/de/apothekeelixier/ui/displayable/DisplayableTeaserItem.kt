package norlator.mobile.wub.de.apothekeelixier.ui.displayable

import article.search.TeaserItemId
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleTypes

/**
 * An article teaser shown in the news and knowledge lists.
 */
interface DisplayableTeaserItem {
    val title: String
    val articleId: String
    val articleClass: ArticleTypes
    var isSelected: Boolean

    /**
     * Built from articleId and articleClass, so equal ids of different article types stay apart.
     */
    val id: TeaserItemId
        get() = TeaserItemId(articleId, articleClass)
}
