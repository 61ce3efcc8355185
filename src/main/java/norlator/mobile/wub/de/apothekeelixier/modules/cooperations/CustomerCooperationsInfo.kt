package norlator.mobile.wub.de.apothekeelixier.modules.cooperations

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Wrapper for [CustomerWithCooperations]
 * An object to deserialize from json
 */
@JsonClass(generateAdapter = true)
@Keep
data class CustomerCooperationsInfo(@Json(name = "mappings") val mappings: List<CustomerWithCooperations> = listOf())
