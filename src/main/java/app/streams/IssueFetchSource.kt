/*
 * Starts a fetch session and relays the files it emits to the issue repository. A manifest file's
 * path is reported as a manifest, an article manifest's path as an available article, and other
 * file types are ignored.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.NorlatorIssueRepository
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.ElixirFile
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.ElixirFile.FileType.ARTICLE_MANIFEST
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.ElixirFile.FileType.MANIFEST
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.NorlatorArticle
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.NorlatorIssue
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.FetchSession

/**
 * Handles issue fetching events
 */
open class IssueFetchSource(
    private val issueRepository: NorlatorIssueRepository<out NorlatorArticle, out NorlatorIssue>
) {

    private fun dispatchFetchEvent(elixirFile: ElixirFile) {
        when (elixirFile.type) {
            // Only the file's path is passed to the repository, not the file object itself.
            MANIFEST -> issueRepository.manifestAvailable(elixirFile.file.path)
            ARTICLE_MANIFEST -> issueRepository.articleAvailable(elixirFile.file.path)
            else -> Unit
        }
    }

    /**
     * Dispatch runs as a side effect for each emitted file before downstream observers see it, and
     * nothing is dispatched until the returned session is subscribed.
     */
    fun createSession() = FetchSession().doOnNext { dispatchFetchEvent(it) }
}
