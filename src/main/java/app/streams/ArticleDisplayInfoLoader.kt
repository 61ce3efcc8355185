/*
 * Wraps each value that the NorlatorArticleStream emits for a position in an ArticleDisplayInfo,
 * giving one output per input.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.domain.usecases.LoadArticleDisplayInfoUseCase
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.ArticleDisplayInfo
import io.reactivex.Observable
import javax.inject.Inject

class ArticleDisplayInfoLoader @Inject constructor(
    private val articlesStreamUseCase: NorlatorArticleStream
) : LoadArticleDisplayInfoUseCase {

    /**
     * map passes upstream errors and completion through unchanged, and no scheduler is applied
     * here.
     */
    override fun unscheduledStream(position: Int): Observable<ArticleDisplayInfo> =
        articlesStreamUseCase.unscheduledStream(position).map { ArticleDisplayInfo(it) }
}
