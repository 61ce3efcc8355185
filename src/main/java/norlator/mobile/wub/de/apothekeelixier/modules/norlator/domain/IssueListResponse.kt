/*
 * One page of the issue list; fields absent from the JSON default to zero or an empty list.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IssueListResponse(
    @Json(name = "total") val total: Int = 0,
    @Json(name = "offset") val offset: Int = 0,
    @Json(name = "limit") val limit: Int = 0,
    @Json(name = "results") val results: List<IssueListElement> = emptyList()
)
