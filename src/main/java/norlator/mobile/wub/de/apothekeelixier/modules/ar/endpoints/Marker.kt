package norlator.mobile.wub.de.apothekeelixier.modules.ar.endpoints

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data structure used to hold the information of an AR_* marker.
 *
 * @param id the MarkerId of the marker
 * @param name a descriptive name of the marker
 * @param action the action to be triggered when a specific marker was detected
 * @param jpegs a list of images which describe this specific marker
 */
@JsonClass(generateAdapter = true)
@Keep
data class Marker(
  @Json(name = "id") val id: String = "",
  @Json(name = "name") val name: String = "",
  @Json(name = "action") val action: MarkerAction,
  @Json(name = "images") val jpegs: List<JpegMarker> = emptyList()
)
