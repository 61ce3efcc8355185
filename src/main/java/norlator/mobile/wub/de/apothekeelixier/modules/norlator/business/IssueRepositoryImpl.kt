/*
 * Exposes IssueCreatorImpl through the repository interface and publishes announced articles as a
 * stream. Each manifestAvailable call swaps in a fresh ReplayProcessor and pushes it through a
 * BehaviorProcessor. articleAvailableObservable switchMaps to the latest processor, so a
 * subscriber receives only the articles notified since the last manifest, replayed in full. Parse
 * failures are logged and not thrown.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.business

import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.Article
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.Issue

import app.torvania.support.Logger

import io.reactivex.Observable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.ReplayProcessor

import java.io.IOException

import javax.inject.Inject

@ApplicationScope
class IssueRepositoryImpl @Inject constructor(
        private val issueCreator: IssueCreatorImpl) : NorlatorIssueRepository<Article, Issue> {

    private var articleSubject = ReplayProcessor.create<Article>()

    private val articleSubjectSwitch = BehaviorProcessor.createDefault(articleSubject)

    /**
     * Returns null while no issue is loaded.
     */
    override fun getArticle(parentKey: String): Article? = issue?.getArticle(parentKey)

    override fun articleAvailable(path: String) {
        try {
            issueCreator.parseArticle(path)
        } catch (e: IOException) {
            Logger.warnWithException("Something wrong with article parsing ", e)
        }
    }

    override var issue: Issue?
        get() = issueCreator.issue
        set(value) {
            issueCreator.issue = value
        }

    override fun notifyArticleAvailable(article: Article) {
        articleSubject.onNext(article)
    }

    override val articleAvailableObservable: Observable<Article> get() = articleSubjectSwitch.switchMap<Article> { it }.toObservable()

    override fun manifestAvailable(path: String) {
        try {
            // The stream is replaced before parsing. Even if the manifest fails to parse, the
            // previous issue's articles are no longer replayed to new or current subscribers.
            articleSubject = ReplayProcessor.create()
            articleSubjectSwitch.onNext(articleSubject)
            issueCreator.parseManifest(path)

        } catch (e: IOException) {
            Logger.warnWithException("Something wrong with manifest parsing ", e)
        }
    }
}
