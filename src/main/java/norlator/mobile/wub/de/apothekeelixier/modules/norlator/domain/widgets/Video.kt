/*
 * Describes a video widget by file paths and playback flags, and finds its file under the base
 * widget's directoryPath. The companion Parceler writes and reads the fields in one fixed order,
 * so write and create must change together.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets

import android.graphics.Rect
import android.os.Parcel

import java.io.File

import kotlinx.android.parcel.Parcelize
import kotlinx.parcelize.Parceler

@Parcelize
data class Video(
    var path: String? = null,
    var previewImagePath: String? = null,
    var playButtonImagePath: String? = null,
    var isAutoplay: Boolean = false,
    var isFullscreen: Boolean = false,
    var isHideAfterPlay: Boolean = false,
    var isHideControls: Boolean = false
) :
    Widget() {

    /**
     * Joins the two strings with no separator, so "/media/" + "a.mp4" gives "/media/a.mp4"; it
     * throws if either is null.
     */
    fun getFullPath() = directoryPath!! + path!!

    /**
     * False for a missing file or a directory; a null path throws instead.
     */
    override fun isAvailable() = (directoryPath!! + path!!).let{
        val file = File(it)
        file.exists() && !file.isDirectory
    }

    // Parcels the base widget's fields too, which the video plays from
    companion object : Parceler<Video> {
        override fun Video.write(parcel: Parcel, flags: Int) {
            parcel.writeStringArray(arrayOf(path, previewImagePath, playButtonImagePath, directoryPath))
            parcel.writeBooleanArray(booleanArrayOf(isAutoplay, isFullscreen, isHideAfterPlay, isHideControls))
            // The enum is stored by its name, so create turns it back with valueOf.
            parcel.writeString(kind.name)
            parcel.writeParcelable(frame, flags)
            parcel.writeParcelable(position, flags)
        }

        override fun create(parcel: Parcel): Video {
            val paths = parcel.createStringArray()!!
            val flags = parcel.createBooleanArray()!!
            // Array indices follow write's order; paths[3] is directoryPath, which is set
            // afterwards because the constructor does not take it.
            return Video(paths[0], paths[1], paths[2], flags[0], flags[1], flags[2], flags[3]).apply {
                directoryPath = paths[3]
                kind = WidgetKind.valueOf(parcel.readString()!!)
                frame = parcel.readParcelable(Rect::class.java.classLoader)!!
                position = parcel.readParcelable(NorlatorPosition::class.java.classLoader)!!
            }
        }
    }
}
