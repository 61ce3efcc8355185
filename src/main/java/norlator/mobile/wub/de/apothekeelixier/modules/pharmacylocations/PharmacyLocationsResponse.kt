/*
 * Wraps the list of pharmacy locations under the pharmacies key; a missing key gives an empty
 * list.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacylocations

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PharmacyLocationsResponse(
    @Json(name = "pharmacies")
    @SerializedName("pharmacies")
    val pharmacyLocations: List<PharmacyLocation> = emptyList()
)
