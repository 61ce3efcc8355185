package norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain

import android.content.Context
import android.os.Parcelable

import app.torvania.support.Logger

import org.threeten.bp.Instant
import org.threeten.bp.DateTimeUtils

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

import de.wortundbildverlag.mobil.torvania.R

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.android.parcel.Parcelize

/**
 * Stored with ORMLite; issueId is the primary key, so saving a descriptor with an existing ID
 * replaces that row.
 */
@DatabaseTable
@Parcelize
open class IssueDescriptor(
        @DatabaseField(id = true, columnName = COLUMN_ID)
        var issueId: String? = null,

        @DatabaseField
        var lastOpened: Date? = null,

        @DatabaseField
        var format: Format? = null,

        @DatabaseField
        var resolution: Resolution? = null,

        @DatabaseField(columnName = COLUMN_DOWNLOAD_COMPLETE)
        var isFlgDownloadComplete: Boolean = false,

        @DatabaseField
        internal var flgShown: Boolean = false
) : Parcelable {
    /**
     * @param format An instance of Format, which is used to build the filename.
     * @param resolution An instance of Resolution, which is used to build the filename.
     */
    constructor(issueId: String, format: Format, resolution: Resolution) : this() {
        this.issueId = issueId
        // A descriptor built this way counts as opened at the moment it is created.
        lastOpened = DateTimeUtils.toDate(Instant.now())
        this.format = format
        this.resolution = resolution
    }

    enum class Format(val format: String) {
        IPAD("iPad"),
        ANDROID("android_tablet")
    }

    enum class Resolution(val resolution: String) {
        NORMAL("normal"),
        RETINA("retina")
    }

    /**
     * Older (already published) issue ID formats can look like this:
     *   2016-05a_-_C006B9640-Norlator-05-16.pdf
     * or like this:
     *   2016-05b_-_C009-Blutungsstörungen-Norlator-05-16.pdf
     *
     * @return The ID of the issue, formatted as a clear-text title, or the ID itself if it can't be parsed
     */
    fun getFormattedName(context: Context, locale: Locale): String {
        try {
            // Index 7 is the letter right after "yyyy-MM", e.g. 'a' in "2016-05a_-_...". A shorter
            // ID throws here and falls through to the raw-ID return.
            val whichAppChar = issueId?.get(7)
            return when {
                // 'a' and 'b' become the first argument of the title format string (1 or 15); any
                // other letter counts as unparseable.
                whichAppChar == 'a' -> 1
                whichAppChar == 'b' -> 15
                else -> throw IllegalStateException("Invalid issue ID format: $issueId")
            }.let { whichApp ->
                try {
                    // Only the first seven characters are parsed, so "2016-05a..." gives "May
                    // 2016" with an English locale.
                    val date = SimpleDateFormat("yyyy-MM", locale).parse(issueId?.substring(0, 7))
                    val monthAndYear = SimpleDateFormat("MMMM yyyy", locale).format(date)
                    context.getString(R.string.issue_descriptor_title_format, whichApp, monthAndYear)
                } catch (e: Exception) {
                    throw IllegalStateException("Invalid issue ID format: $issueId", e)
                }
            }
        } catch (e: Exception) {
            Logger.verboseWithException("getFormattedName exception", e)
            // Every parse failure returns the raw ID; a null issueId throws here instead.
            return issueId!!
        }
    }

    /**
     * The archive of the issue: <app>/files/<issueId>.tgz
     */
    open fun getTgzFile(context: Context) =
        File(context.filesDir.absolutePath, "$issueId.tgz")

    /** The direcotry where the magazin specific files are stored */
    fun getIssueDirectory(context: Context) =
        File(context.filesDir.absolutePath, "${issueId}_${format}_$resolution")

    /**
     * Stays true until setShown() is called.
     */
    fun isNewIssue() = !flgShown

    fun setShown() {
        flgShown = true
    }

    override fun describeContents() = 0

    companion object {
        // ORMLite-specific fields
        const val COLUMN_ID = "issue_id"
        /**
         * Column name differs from the property name; queries on this column must use this
         * constant.
         */
        const val COLUMN_DOWNLOAD_COMPLETE = "flgDownloadComplete"
    }
}
