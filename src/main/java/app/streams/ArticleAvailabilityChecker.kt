/*
 * Looks up an article by the file's name. If the article exists and is available, it tells the
 * repository so and then emits true.
 */
package app.streams

import article.ArticleRepository
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.CheckIsArticleAvailableUseCase
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.ElixirFile
import io.reactivex.Single
import javax.inject.Inject

class ArticleAvailabilityChecker @Inject constructor(
    private val issueRepository: ArticleRepository
) : CheckIsArticleAvailableUseCase {

    /**
     * The lookup runs on subscription. A missing or unavailable article emits false and sends no
     * notice.
     */
    override fun unscheduledStream(elixirFile: ElixirFile): Single<Boolean> = Single.fromCallable {
        notifyIfAvailable(elixirFile)
    }

    /**
     * @return true if article is available otherwise false
     */
    private fun notifyIfAvailable(elixirFile: ElixirFile): Boolean {
        issueRepository.getArticle(elixirFile.name)?.let {
            if (it.isAvailable()) {
                issueRepository.notifyArticleAvailable(it)
                return true
            }
        }
        return false
    }

}
