/*
 * Parcelable image widget with scroll, zoom, offset, centre and pin settings; available only when
 * its file exists and is no directory.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets

import android.graphics.Point

import java.io.File

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Image(
    var path: String? = null,
    var isScrollable: Boolean = false,
    var isZoomable: Boolean = false,
    var offset: Int = 0,
    var centerPoint: Point? = null,
    var pinImage: ImageScrollPin? = null
) : Widget() {

    enum class ImageScrollPin {
        LEFT,
        RIGHT,
        BOTH
    }

    override fun isAvailable(): Boolean {
            // File(parent, child) inserts the separator itself; a null directoryPath or path
            // throws.
            val file = File(directoryPath!!, path!!)

            return file.exists() && !file.isDirectory
        }

}
