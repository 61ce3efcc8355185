/*
 * Maps each article emitted by the article repository's availability stream to a table-of-contents
 * item, one per article, through a stateless singleton mapper.
 */
package app.streams

import article.ArticleRepository
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.LoadTableOfContentItemsNewUseCase
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.Article
import norlator.mobile.wub.de.apothekeelixier.modules.tableofcontents.domain.TableOfContentItem
import io.reactivex.Observable
import javax.inject.Inject

class TableOfContentItemsUseCase @Inject constructor(
  private val issueRepository: ArticleRepository
) : LoadTableOfContentItemsNewUseCase {

  /**
   * Nothing is filtered or buffered, and errors and completion from the repository stream pass
   * through unchanged.
   */
  override fun unscheduledStream(): Observable<TableOfContentItem> =
    issueRepository
      .articleAvailableObservable
      .map(ArticleToTocItemMapper)

  private object ArticleToTocItemMapper : (Article) -> TableOfContentItem {
    override fun invoke(article: Article): TableOfContentItem {
      return TableOfContentItem(article)
    }
  }


}
