/*
 * Immutable JSON model pairing a customer number with its catalog groups, both defaulting to empty
 * when absent.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.ixtano.domain

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PharmacyServiceResponse (
	@Json(name = "customberNumber") val customerNumber : String = "",
	@Json(name = "serviceCatalogGroups") val catalogItems: List<PharmacyServiceCatalogItem> = listOf()
)
