/*
 * Immutable JSON model of one named group holding a list of strings, with empty defaults for
 * whichever property is absent.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.ixtano.domain

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.simpleframework.xml.Root

@JsonClass(generateAdapter = true)
@Root(name = "serviceCatalogItem")
data class PharmacyServiceCatalogItem (
	@Json(name = "groupName") val groupName : String = "",
	@Json(name = "serviceCatalogItems") val serviceCatalogItems: List<String> = listOf()
)
