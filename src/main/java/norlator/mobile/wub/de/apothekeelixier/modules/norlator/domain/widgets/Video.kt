/*
 * Video widget data: its file path is the inherited directory path joined to its own path by plain
 * string concatenation, so any separator must already be in one of them, plus playback flags kept
 * on parcelling.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets

import java.io.File

import kotlinx.android.parcel.Parcelize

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

    fun getFullPath() = directoryPath!! + path!!

    /**
     * Throws if either path is null; reports available only when an existing file, not a
     * directory, sits at the joined path.
     */
    override fun isAvailable() = (directoryPath!! + path!!).let{
        val file = File(it)
        file.exists() && !file.isDirectory
    }
}
