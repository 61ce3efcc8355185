/*
 * Holds one page of emergency pharmacy results with total, limit and offset paging values.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.emergency

import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter uses the empty list when results is absent from the JSON.
 */
@JsonClass(generateAdapter = true)
public data class EmergencyPharmacySearchResult(
    val total: Int,
    val limit: Int,
    val offset: Int,
    val results: List<EmergencyPharmacy> = emptyList()
)
