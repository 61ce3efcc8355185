/*
 * Top-level home screen data with optional smartphone and tablet layouts, each in a normal and a
 * dark variant, plus version, colour and customer fields. Every property has a default, so any key
 * may be missing.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models

import android.graphics.Rect

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import norlator.mobile.wub.de.apothekeelixier.modules.widgets.ForceToColorInt

@JsonClass(generateAdapter = true)
data class HomeScreenRoot(
    @Json(name = "smartphoneLayout")
    val smartphoneLayout: HomeScreenLayout? = null,
    @Json(name = "smartphoneLayoutDark")
    val smartphoneLayoutDark: HomeScreenLayout? = null,
    @Json(name = "tabletLayout")
    val tabletLayout: HomeScreenLayout? = null,
    @Json(name = "tabletLayoutDark")
    val tabletLayoutDark: HomeScreenLayout? = null,
    @Json(name = "layoutZipVersion")
    val layoutZipVersion: String? = null,
    @Json(name = "pharmacyColor") @ForceToColorInt
    val pharmacyColor: Int = 0,
    @Json(name = "customerNumber")
    val customerNumber: String?  = null
){
    companion object {
        /**
         * A single shared Rect with all edges at -1; because Rect is mutable, changing its fields
         * affects every reader.
         */
        val invalidRect: Rect = Rect(-1,-1,-1,-1)
    }
}
