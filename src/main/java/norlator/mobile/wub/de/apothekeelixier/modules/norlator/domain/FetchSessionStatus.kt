/*
 * A closed set of states a fetch can report: Started and Done markers, steps that carry the
 * ElixirFile involved, and Error holding the failure.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.ElixirFile

sealed class FetchSessionStatus() {
    /**
     * Started and Done are singletons, so match them with `is` or by identity.
     */
    object Started : FetchSessionStatus()
    data class IssueManifest(val elixirFile: ElixirFile) : FetchSessionStatus()
    data class ArticleIssueManifest(val elixirFile: ElixirFile) : FetchSessionStatus()
    data class ArticleComplete(val elixirFile: ElixirFile) : FetchSessionStatus()
    data class IssueFile(val elixirFile: ElixirFile) : FetchSessionStatus()
    object Done : FetchSessionStatus()
    data class Error(val error: Throwable) : FetchSessionStatus()
}
