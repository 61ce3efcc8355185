/*
 * Enumerates the criteria a pharmacy search can use; @Keep preserves the names when the app is
 * shrunk.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import androidx.annotation.Keep

@Keep
enum class PharmacySearchType {
    BY_NAME,
    BY_ZIP_CODE,
    BY_KEY_CODE,
    BY_GPS
}
