/*
 * Debug IssueDescriptor made by tgz() from a local archive or by url() from a link, whose last
 * path segment becomes the issue ID.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain

import android.content.Context
import android.net.Uri

import java.io.File

import kotlinx.android.parcel.Parcelize

@Parcelize
class IssueDescriptorDebug(
    val apiSource: String? = null,
    internal var tgzFile: File? = null
) : IssueDescriptor() {

    /**
     * Without a given file, as after url(), the archive path comes from the parent class.
     */
    override fun getTgzFile(context: Context) =
        tgzFile ?: super.getTgzFile(context)

    fun isDownload() =
        apiSource != null

    companion object {
        fun tgz(tgzFile: File) =
            IssueDescriptorDebug().apply {
                issueId = tgzFile.name
                this.tgzFile = tgzFile
            }

        fun url(url: String) =
            IssueDescriptorDebug(url).apply {
                issueId = Uri.parse(url).lastPathSegment ?: "debug_url"
            }
    }
}
