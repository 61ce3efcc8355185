/*
 * Builds an issue of some type from a manifest file, then adds articles to it one JSON file at a
 * time.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.business

import java.io.IOException

interface IssueCreator<IssueType> {

    var issue: IssueType?

    @Throws(IOException::class)
    fun parseArticle(articleJsonPath: String)

    @Throws(IOException::class)
    fun parseManifest(manifestPath: String)
}
