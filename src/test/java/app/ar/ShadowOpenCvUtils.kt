package app.ar

import android.graphics.Bitmap
import org.opencv.android.Utils
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * OpenCV's Android bitmap bridge, whose native half the desktop OpenCV build lacks: copies the bitmap's pixels
 * into the Mat as RGBA bytes, as that native half does.
 */
@Implements(Utils::class)
class ShadowOpenCvUtils {
    companion object {
        @JvmStatic
        @Implementation
        fun bitmapToMat(bmp: Bitmap, mat: Mat, @Suppress("UNUSED_PARAMETER") unPremultiplyAlpha: Boolean) {
            val pixels = IntArray(bmp.width * bmp.height).also { bmp.getPixels(it, 0, bmp.width, 0, 0, bmp.width, bmp.height) }
            mat.create(bmp.height, bmp.width, CvType.CV_8UC4)
            mat.put(0, 0, ByteArray(pixels.size * 4) { (pixels[it / 4] shr intArrayOf(16, 8, 0, 24)[it % 4] and 255).toByte() })
        }
    }
}
