/*
 * Parcelable HTML-file widget, available only when its file exists and is no directory.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets

import java.io.File

import kotlinx.android.parcel.Parcelize

@Parcelize
class HtmlPage(
    var path: String? = null,
    var isReloadOnEveryShow: Boolean = false,
    var isDisableUserInteraction: Boolean = false
) : Widget() {

    override fun isAvailable(): Boolean {
            // Joined as plain text, so directoryPath needs a trailing separator; null parts throw.
            val fullPath = directoryPath!! + path!!
            val file = File(fullPath)

            return file.exists() && !file.isDirectory
        }
}
