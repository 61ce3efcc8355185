/*
 * Describes one JPEG marker by id, URL, width and height.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.ar.endpoints

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so a generated adapter can fill absent keys with empty strings or
 * zero.
 */
@JsonClass(generateAdapter = true)
@Keep
data class JpegMarker(
    @Json(name = "id") val id: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "width") val width: Int = 0,
    @Json(name = "height") val height: Int = 0
)
