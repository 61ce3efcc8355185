/*
 * Describes a home-screen download: version, last-modified time, root path, asset flag, customer
 * and layout version.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain

data class DownloadMarker(
    val version: Int? = 0,
    val lastModifiedTimestamp: String,
    val rootPath: String,
    val isAsset: Boolean,
    val customerId: String?,
    val layoutVersion: Version
)
