/*
 * Wraps each camera frame's gray plane in an OpenCV mat, scales it to 320 pixels wide and asks
 * ArMarkerMatcher for a match. The match goes through a DetectionStabilizer that needs two hits.
 * Only a stabilized pattern is returned, keyed by its hashCode; otherwise the shared empty array
 * is returned.
 */
package app.ar

import android.util.SparseArray
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc
import org.opencv.core.CvType
import org.opencv.core.Point
import org.opencv.core.Size

/**
 * this just feeds images into the [arDetector] and lets it ask whether it has seen it before.
 */
class MagazineDetector(
    private val arDetector: ArMarkerMatcher
) : Detector<MagazineDetection>() {

    companion object {
        private val EMPTY = SparseArray<MagazineDetection>(0)
    }

    private val stabilizer = DetectionStabilizer(2)

    override fun detect(frame: Frame?): SparseArray<MagazineDetection> {
        // A null frame or a missing grayscale buffer returns the empty result before any mat is
        // allocated.
        frame?.grayscaleImageData ?: return EMPTY

        val width = frame.metadata.width
        val height = frame.metadata.height
        // The Mat constructor takes rows first. The buffer is read as one byte per pixel, starting
        // at (0,0).
        val camera = Mat(height, width, CvType.CV_8UC1)
        camera.put(0, 0, frame.grayscaleImageData.array())


        val grayMat = Mat()
        val scaledMat = Mat()


        // the buffer already holds the gray plane
        camera.copyTo(grayMat)

        // Keeps the aspect ratio: a 640×480 frame becomes 320×240.
        val dsize = Point(320.0, 320.0 * (height.toDouble() / width.toDouble()))
        Imgproc.resize(grayMat, scaledMat, Size(dsize))
        val detectionItem: DetectionPattern? = arDetector.matchImage(scaledMat)

        val reportedItem = stabilizer.offer(detectionItem)

        camera.release()
        grayMat.release()
        scaledMat.release()

        return when {
            reportedItem != null -> SparseArray<MagazineDetection>(1)
                .apply { append(reportedItem.hashCode(), MagazineDetection(reportedItem)) }
            else -> EMPTY
        }
    }


}
