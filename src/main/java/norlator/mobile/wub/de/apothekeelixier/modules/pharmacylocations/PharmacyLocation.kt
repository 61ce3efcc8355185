/*
 * Holds one pharmacy's id, coordinates and avo flag as read from JSON. Moshi and Gson map the same
 * keys, and any key missing from the input keeps its default.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacylocations

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PharmacyLocation(
    @Json(name = "id")
    @SerializedName("id")
    val id: String = "",
    @Json(name = "lat")
    @SerializedName("lat")
    val lat: Double = 0.0,
    @Json(name = "long")
    @SerializedName("long")
    val long: Double = 0.0,
    @Json(name = "avo")
    @SerializedName("avo")
    val isAvo: Boolean = false
)
