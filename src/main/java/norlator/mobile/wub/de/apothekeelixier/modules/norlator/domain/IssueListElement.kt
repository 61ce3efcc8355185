/*
 * One issue entry from the issue list JSON: its issue ID and last-modified time, both required.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class IssueListElement(
        @Json(name = "lastModifiedAt") val lastModifiedAt: Date,
        @Json(name = "issueId") val issueId: String
)
