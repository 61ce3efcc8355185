package norlator.mobile.wub.de.apothekeelixier.modules.cooperations

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An object to deserialize from json
 */
@JsonClass(generateAdapter = true)
@Keep
data class CustomerWithCooperations(@Json(name = "customerNumber") val customerNumber: String = "",
                               @Json(name = "referenceKeys") val referenceKeys: List<String> = listOf()
)
