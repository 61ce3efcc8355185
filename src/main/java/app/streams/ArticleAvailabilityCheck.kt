/*
 * Wraps a repository lookup in a deferred Single: on subscription it fetches the article named by
 * the given file and reports whether it exists and is available. Only in that case does it also
 * tell the repository that the article is available.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.domain.usecases.CheckIsArticleAvailableUseCase
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.ElixirFile
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.IssueRepositoryImpl
import io.reactivex.Single
import javax.inject.Inject

class ArticleAvailabilityCheck @Inject constructor(
    private val issueRepository: IssueRepositoryImpl
) : CheckIsArticleAvailableUseCase {

    override fun unscheduledStream(elixirFile: ElixirFile): Single<Boolean> {
        return Single.fromCallable {
            checkAndNotify(elixirFile)
        }
    }

    private fun checkAndNotify(elixirFile: ElixirFile): Boolean {
        val article = issueRepository.getArticle(elixirFile.name)
        // A missing article counts as unavailable, so a null lookup yields false and sends no
        // notification.
        val isAvailable = article != null && article.isAvailable()
        if (isAvailable) {
            issueRepository.notifyArticleAvailable(article!!)
        }
        return isAvailable
    }
}
