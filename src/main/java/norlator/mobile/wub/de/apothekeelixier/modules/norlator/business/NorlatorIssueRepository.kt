/*
 * Holds the current issue, triggers parsing of manifest and article files by path, and exposes
 * articles announced through notifyArticleAvailable as an Observable.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.business

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.NorlatorArticle
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.NorlatorIssue

import io.reactivex.Observable

interface NorlatorIssueRepository<ArticleType : NorlatorArticle, IssueType : NorlatorIssue> {
    var issue: IssueType?

    fun getArticle(parentKey: String): ArticleType?

    fun articleAvailable(path: String)

    fun notifyArticleAvailable(article: ArticleType)

    val articleAvailableObservable : Observable<ArticleType>

    fun manifestAvailable(path: String)
}
