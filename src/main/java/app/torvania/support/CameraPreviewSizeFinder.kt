/*
 * Opens the default camera only long enough to read its supported preview sizes. It keeps the
 * sizes that fit the screen plus a 200px margin, orders them widest first, and returns the first
 * whose aspect ratio lies within 20% of the screen's. When no size qualifies, it returns a fixed
 * 1600x1024 size with ratioDiff 0.
 */
package app.torvania.support

import android.hardware.Camera
import app.ui.helpers.logDebug
import javax.inject.Inject
import kotlin.math.abs

/**
 * Finds the best camera pic size thas is available and fit the screen
 */
class CameraPreviewSizeFinder @Inject constructor(){

    fun findBestPreviewSize(width: Float, height: Float): CameraPreviewSizeFinder.CameraSize {

        // preview sizes may exceed the screen by up to 200px
        val wS = width + 200
        val hS = height + 200
        val max = 1.2F
        val min = 0.8F

        // The long side is divided by the short side, so orientation does not matter: 1080x1920
        // and 1920x1080 both give about 1.778.
        val ratioScreen = if (height > width) {
            height / width
        } else {
            width / height
        }

        @Suppress("DEPRECATION")
        val camera = Camera.open()
        val parameter = camera.parameters

        val supportedPreviewSizes = parameter.supportedPreviewSizes
        val filteredSizes = supportedPreviewSizes.filter {
            (it.width <= wS && it.height <= hS)
        }

        val sortedSizes = filteredSizes.sortedWith(PreviewSizeComparator())

        val cameraPics = sortedSizes.map {
            // ratioDiff is the screen ratio over the camera ratio, so 1.0 is an exact match. On a
            // 1920x1080 screen, a 1920x1080 size gives 1.0, while 1280x960 gives 1.778/1.333 ≈
            // 1.33, which falls outside the band.
            CameraSize(
                    w = it.width,
                    h = it.height,
                    ratioDiff = abs(ratioScreen / (it.width.toFloat() / it.height.toFloat())))
        }

        camera.release()

        // The bounds are exclusive, so a ratioDiff of exactly 0.8 or 1.2 is rejected.
        val bestFit = cameraPics.firstOrNull() {
            (it.ratioDiff < max && it.ratioDiff > min)
        } ?: defaultSize

        logDebug(
                that = bestFit,
                message = "Available scree dimensions: $width $height" +
                            " Screen ratio: $ratioScreen" +
                            "  -- Best fit ratio: $bestFit" +
                            " -- Camera pic ratios: $cameraPics")
        return bestFit
    }

    private class PreviewSizeComparator() : Comparator<Camera.Size> {
        override fun compare(cs1: Camera.Size, cs2: Camera.Size): Int {
            // The reversed operands sort by width, descending. sortedWith is stable, so equal
            // widths keep the camera's listed order.
            return cs2.width compareTo cs1.width
        }
    }

    data class CameraSize(val w: Int, val h: Int, val ratioDiff: Float = 0.0f)

    companion object {
        private val defaultSize = CameraSize(1600, 1024)
    }
}
