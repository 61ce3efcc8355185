/*
 * Finds the article page in the current issue, waits for the current pharmacy value, then hands
 * the page, layout and pharmacy to SynchronousPageInflater, logging failures instead of throwing.
 */
package app.norlator.articlepage

import android.annotation.SuppressLint
import android.view.ViewGroup
import app.torvania.support.Logger
import app.ui.helpers.LoggingErrorConsumer
import app.streams.GetCurrentPharmacyUseCase
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.IssueCreatorImpl
import norlator.mobile.wub.de.apothekeelixier.ui.norlator.articlepage.ArticlePageInflater
import javax.inject.Inject

class AsyncArticlePageInflater @Inject constructor(
    private val oldIssueCreator: IssueCreatorImpl,
    private val currentPharmacyUseCase: GetCurrentPharmacyUseCase,
    private val synchronousArticlePageInflater: SynchronousPageInflater
) : ArticlePageInflater {
    @SuppressLint("CheckResult")
    override fun inflateArticlePage(pageFrameLayout: ViewGroup, articleIndex: Int, pageIndex: Int) {
        // A null anywhere in this chain, such as no issue loaded or no such article, leaves page
        // null, so only the log line runs.
        val page = oldIssueCreator.issue?.getArticleByIndex(articleIndex)?.pages?.get(pageIndex)

        Logger.warn("inflateArticlePage $articleIndex $pageIndex $page")
        page?.let {
            // The lint suppression covers the discarded result of subscribe; inflatePage runs for
            // every value the stream emits.
            currentPharmacyUseCase.observePharmacy()
                .subscribe({ dalreZo ->
                    synchronousArticlePageInflater.inflatePage(pageFrameLayout, it, dalreZo)
                },
                    LoggingErrorConsumer(
                        "Could not inflate article page $page in $pageFrameLayout",
                        PrintStackTraceHandler.instance)
                )
        }
    }
}
