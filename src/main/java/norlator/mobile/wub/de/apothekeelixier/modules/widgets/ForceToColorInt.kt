/*
 * Moshi qualifier selecting ForceToColorIntAdapter to decode a color string into an int.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.widgets

import com.squareup.moshi.JsonQualifier

@JsonQualifier
annotation class ForceToColorInt
