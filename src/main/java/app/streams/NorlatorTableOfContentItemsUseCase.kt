/*
 * Turns each article emitted by the issue repository's article-available stream into a
 * table-of-contents item, one item per article. The conversion sits in a stateless singleton
 * function object, so the one instance is passed straight to map.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.domain.usecases.LoadTableOfContentItemsNewUseCase
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.IssueRepositoryImpl
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.Article
import norlator.mobile.wub.de.apothekeelixier.modules.tableofcontents.domain.TableOfContentItem
import io.reactivex.Observable
import javax.inject.Inject

class NorlatorTableOfContentItemsUseCase @Inject constructor(
  private val issueRepository: IssueRepositoryImpl
) : LoadTableOfContentItemsNewUseCase {

  /**
   * Nothing is filtered or buffered, and errors and completion from the repository stream pass
   * through unchanged.
   */
  override fun unscheduledStream(): Observable<TableOfContentItem> =
    issueRepository
      .articleAvailableObservable
      .map(NorlatorArticleToTocItemMapper)

  private object NorlatorArticleToTocItemMapper : (Article) -> TableOfContentItem {
    override fun invoke(article: Article): TableOfContentItem {
      return TableOfContentItem(article)
    }
  }


}
