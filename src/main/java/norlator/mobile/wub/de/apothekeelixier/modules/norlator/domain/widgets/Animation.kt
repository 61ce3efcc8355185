/*
 * Holds an animation widget's settings; it counts as available only when its file exists on disk.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets

import java.io.File

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Animation(
        var path: String? = null,
        var mode: AnimationMode? = null,
        var direction: AnimationDirection? = null,
        var animationTime: Int = 0
) : Widget() {

    enum class AnimationMode {
        PING_PONG, LOOPING
    }

    enum class AnimationDirection {
        LEFT_RIGHT, RIGHT_LEFT, TOP_BOTTOM, BOTTOM_TOP
    }

    override fun isAvailable(): Boolean {
        val file = File(directoryPath!! + path!!)
        // True only for an existing non-directory file; a null directoryPath or path throws
        // instead of returning false.
        return !(!file.exists() || file.isDirectory)
    }
}
