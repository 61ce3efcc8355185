/*
 * Wraps one DalreZoEntity found under the JSON key "pharmacy"; Moshi generates its adapter.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DalreZoResponse(@Json(name = "pharmacy") val pharmacy: DalreZoEntity)
