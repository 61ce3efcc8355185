package norlator.mobile.wub.de.apothekeelixier.modules.ar.endpoints

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data structure used to hold the information when a [Marker] was detected.
 *
 * @param type a string describing the action type.
 * @param url describes the destination to be triggered.
 */
@JsonClass(generateAdapter = true)
@Keep
data class MarkerAction(
  @Json(name = "type") val type: String = "",
  @Json(name = "url") val url: String = ""
)
