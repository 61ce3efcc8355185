/*
 * Decodes qualified strings to Boolean: only exactly "True" or "true" give true, anything else
 * false; encoding throws.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.widgets

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object ForceToBooleanAdapter {
    @FromJson @ForceToBoolean fun fromJson(value: String): Boolean = value == "True" || value == "true"

    @ToJson fun toJson(@ForceToBoolean value: Boolean): String = throw UnsupportedOperationException()
}
