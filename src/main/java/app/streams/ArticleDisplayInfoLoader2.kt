/*
 * Adapts an article stream for display: each element the injected ArticleStreamUseCase emits for a
 * position is wrapped in an ArticleDisplayInfo.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.domain.usecases.LoadArticleDisplayInfoUseCase
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.ArticleDisplayInfo
import io.reactivex.Observable
import javax.inject.Inject

class ArticleDisplayInfoLoader2 @Inject constructor(
    private val articlesStreamUseCase: ArticleStreamUseCase,
) : LoadArticleDisplayInfoUseCase {

    /**
     * Adds no scheduler of its own, and errors and completion pass through unchanged.
     */
    override fun unscheduledStream(pos: Int): Observable<ArticleDisplayInfo> =
        articlesStreamUseCase.unscheduledStream(pos).map { ArticleDisplayInfo(it) }
}
