/*
 * Holds an audio widget's settings; it is available when its file exists and is not a directory.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets

import java.io.File

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Audio(
        var path: String? = null,
        var color: PlayBtnColor? = null,
        var isAutoplay: Boolean = false
) : Widget() {

    enum class PlayBtnColor {
        BLACK, WHITE
    }

    override fun isAvailable(): Boolean {
        // The two strings are joined as they are, so any path separator must already be in
        // directoryPath or path.
        val file = File(directoryPath!! + path!!)
        return !(!file.exists() || file.isDirectory)
    }
}
