/*
 * Holds the AR marker configuration: a modification date and a list of markers, both non-null and
 * without defaults.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.ar.endpoints

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
@Keep
data class ArConfig(
    @Json(name = "lastModifiedAt") val lastModifiedAt: Date,
    @Json(name = "markers") val markers: List<Marker>
)
