/*
 * Parcelable popover widget loaded from a file, with frame, hit-test colour, close-button and zoom
 * options; available only when its file exists and is no directory.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets

import android.graphics.Rect

import java.io.File

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Popover(
    var path: String? = null,
    var popoverFrame: Rect? = null,
    var hitTestColor: HitTestColor? = null,
    var isDisplaysCloseButton: Boolean = false,
    var isZoomable: Boolean = false,
    var closeButtonColor: CloseButtonColor? = null
) : Widget() {
    override fun isAvailable(): Boolean {
            // Plain concatenation: directoryPath needs a trailing separator, and null parts throw.
            val fullPath = directoryPath!! + path!!
            val file = File(fullPath)

            return file.exists() && !file.isDirectory
        }

    enum class HitTestColor {
        BLACK,
        CLEAR;
    }

    enum class CloseButtonColor {
        BLACK,
        WHITE
    }
}
