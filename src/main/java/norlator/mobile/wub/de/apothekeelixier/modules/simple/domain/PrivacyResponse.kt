/*
 * Moshi model of a privacy reply whose privacyText value also becomes the SimpleContent content;
 * both fields default empty.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.simple.domain

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrivacyResponse(
    @Json(name = "customerNumber")
    val customerNumber: String = "",
    @Json(name = "privacyText")
    val text: String = "")
:SimpleContent(text)
