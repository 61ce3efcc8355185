/*
 * Moshi adapter that turns JSON strings into Doubles tagged with ForceStringToDouble, and writes
 * those Doubles back out with Double.toString.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.endpoints

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal object ForceStringToDoubleAdapter {

    // Accepts a decimal comma; values that cannot be parsed become 0.0
    @FromJson
    @ForceStringToDouble
    fun fromJson(value : String) : Double = if (value.contains(",")) {
        // Only the comma form is rewritten: "3,5" becomes "3.5" and parses to 3.5, while "1,234,5"
        // becomes "1.234.5", fails to parse and yields 0.0.
        value.replace(",",".").toDoubleOrNull() ?: 0.0
    } else {
        value.toDoubleOrNull() ?: 0.0
    }

    @ToJson
    fun toJson(@ForceStringToDouble value : Double) : String = value.toString()

}
