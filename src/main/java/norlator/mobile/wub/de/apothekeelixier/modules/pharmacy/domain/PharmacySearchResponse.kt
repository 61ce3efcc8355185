/*
 * Holds one page of pharmacy search results, with total, limit and offset, and can be built from a
 * PharmacySearchResponseEntity.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PharmacySearchResponse(
    @Json(name = "total") val total: Int,
    @Json(name = "limit") val limit: Int,
    @Json(name = "offset") val offset: Int,
    @Json(name = "pharmacies") val pharmacies: List<PharmacySearch>)
{
    /**
     * A null pharmacies list becomes an empty list before mapping.
     */
    constructor(entity: PharmacySearchResponseEntity) : this(
        total = entity.total,
        limit = entity.limit,
        offset = entity.offset,
        pharmacies = (entity.pharmacies ?: emptyList()).map { PharmacySearch(it) }
    )

}
