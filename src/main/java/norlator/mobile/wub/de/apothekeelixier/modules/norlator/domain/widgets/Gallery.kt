/*
 * Holds an image gallery widget's settings; it is available only when every listed path names an
 * existing non-directory file.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets

import android.graphics.Rect

import java.io.File

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Gallery(
        var paths: List<String>? = null,
        var type: GalleryAnimType? = null,
        var isDisplayPageIndicator: Boolean = false,
        var animationTime: Int = 0,
        var showTime: Int = 0,
        var isLooping: Boolean = false,
        var tapArea: Rect? = null
) : Widget() {

    enum class GalleryAnimType {
        SWIPE, FADE, FLIP
    }

    override fun isAvailable(): Boolean {
        // Stops at the first missing or directory entry; an empty list returns true, and a null
        // list throws.
        for (i in paths!!.indices) {
            val file = File(directoryPath!! + paths!![i])
            if (file.isDirectory || !file.exists())
                return false
        }
        return true
    }
}
