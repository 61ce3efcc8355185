/*
 * Holds the current issue through the issue creator and publishes articles as they become
 * available. Each new manifest swaps in a fresh replay stream, and subscribers follow the newest
 * one through a switch. So a late subscriber gets every article of the current manifest but none
 * from earlier ones. I/O errors while parsing are logged, not thrown.
 */
package article

import app.torvania.support.Logger
import app.json.ArticleIssueCreator
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.NorlatorIssueRepository
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.Article
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.Issue
import io.reactivex.Observable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.ReplayProcessor
import java.io.IOException
import javax.inject.Inject

@ApplicationScope
class ArticleRepository @Inject constructor(
        private val issueCreator: ArticleIssueCreator
) : NorlatorIssueRepository<Article, Issue>  {

    /**
     * Replays every article since the last manifest, and is replaced on each manifestAvailable
     * call.
     */
    private var articleAvailableSubject: ReplayProcessor<Article> = ReplayProcessor.create()

    /**
     * Holds the current replay stream, starting with the initial one, so subscribers receive
     * articles even before any manifest arrives.
     */
    private val articleSubjectSwitch: BehaviorProcessor<ReplayProcessor<Article>> =
            BehaviorProcessor.createDefault(articleAvailableSubject)

    override fun getArticle(parentKey: String): Article? {
        // Null when no issue is set.
        return issue?.findArticle(parentKey)
    }

    override val articleAvailableObservable: Observable<Article>
        get() = articleSubjectSwitch.switchMap<Article> { it }.toObservable()

    override var issue: Issue?
        get() = issueCreator.issue
        set(value) { issueCreator.issue = value }

    override fun notifyArticleAvailable(article: Article) {
        articleAvailableSubject.onNext(article)
    }

    override fun articleAvailable(path: String) {
        try {
            issueCreator.parseArticle(path)
        } catch (e: IOException) {
            Logger.verboseWithException("Something wrong with article parsing ", e)
        }
    }

    override fun manifestAvailable(path: String) {
        try {
            // A new manifest starts a fresh stream of available articles
            articleAvailableSubject = ReplayProcessor.create()
            // The field is replaced before the switch emits, so notifyArticleAvailable already
            // targets the stream that subscribers now follow, and the old stream is dropped.
            articleSubjectSwitch.onNext(articleAvailableSubject)
            issueCreator.parseManifest(path)
        } catch (e: IOException) {
            Logger.verboseWithException("Something wrong with manifest parsing ", e)
        }
    }
}
