/*
 * Pairs a layout timestamp with a Version, built directly, from a version string or from response
 * headers.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain

import app.ui.helpers.getHeader
import retrofit2.Response

data class HomeScreenVersion(
        val timestamp: String,
        val version: Version
) {
    constructor(timestamp: String, version: String) : this(
            timestamp = timestamp,
            version = Version(version)
    )

    /**
     * A missing header becomes an empty string, so Version is then built from "".
     */
    constructor(response: Response<*>) : this(
        getHeader(response, LAST_MODIFIED_TIMESTAMP_HEADER) ?: "",
        getHeader(response, LAYOUT_ZIP_VERSION_HEADER) ?: ""
    )

    /**
     * Only the Version is compared, so two values can compare equal yet differ under data-class
     * equals.
     */
    operator fun compareTo(other: HomeScreenVersion) = version.compareTo(other = other.version)

    companion object {
        @JvmStatic
        val NO_VERSION = HomeScreenVersion(timestamp = "", version = Version("0.0.0-0"))
        const val LAYOUT_ZIP_VERSION_HEADER = "Layout-Version"
        const val LAST_MODIFIED_TIMESTAMP_HEADER = "Layout-Last-Modified"
    }
}
