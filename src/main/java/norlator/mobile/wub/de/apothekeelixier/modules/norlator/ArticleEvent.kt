/*
 * Reports either an article's id and page position, or that no position exists.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator

sealed class ArticleEvent {
    data class ArticlePosition(val articleId: String, val pagePosition: Int) : ArticleEvent()
    object NoPosition : ArticleEvent()
}
