/*
 * Finds which of a set of reference images appears in a camera frame by matching ORB features.
 * loadReference builds references, and addReferences installs them after freeing the previous set.
 * matchImage works on a snapshot of the set. For each reference it filters k-nearest matches with
 * a ratio test, fits a RANSAC homography and projects the reference outline into the frame,
 * keeping the reference only if that outline covers enough of the frame. The kept reference with
 * the most good matches is returned with a box set on it.
 */
package app.ar

import android.content.Context
import android.graphics.BitmapFactory

import app.torvania.support.Logger

import java.io.InputStream

import org.opencv.android.Utils
import org.opencv.calib3d.Calib3d
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.features2d.DescriptorMatcher
import org.opencv.features2d.ORB
import org.opencv.imgproc.Imgproc

import org.opencv.core.MatOfKeyPoint
import org.opencv.core.MatOfDMatch
import org.opencv.core.MatOfPoint
import org.opencv.core.MatOfPoint2f
import org.opencv.core.CvType
import org.opencv.core.DMatch

class ArMarkerMatcher(private val context: Context) {
    /**
     * The projected outline must be larger than this share of the frame area, e.g. 0.3 × 640×480 =
     * 92,160 square pixels.
     */
    private val minAreaRatio = 0.3
    /**
     * A best distance of 30 passes against a second of 50 (30 < 35) but fails against 40 (30 ≥
     * 28).
     */
    private val distanceRatio = 0.7
    /**
     * With zero, any reference with at least one surviving match goes on to the homography step.
     */
    private var minGoodMatches = 0
    /**
     * Up to 1500 features over 8 pyramid levels scaled by 1.2, with Harris scoring, 31-pixel
     * patches and a FAST threshold of 20.
     */
    private val orb: ORB = ORB.create(
        1500, 1.2f, 8, 31, 0,
        2, ORB.HARRIS_SCORE,
        31, 20
    )
    /**
     * Hamming distance suits ORB's binary descriptors.
     */
    private val matcher: DescriptorMatcher = DescriptorMatcher.create(DescriptorMatcher.BRUTEFORCE_HAMMING)
    private val references = mutableListOf<DetectionPattern>()

    private fun buildReference(img: Mat, type: String, url: String): DetectionPattern {
        val keyPoints = MatOfKeyPoint()
        val descriptor = Mat()
        // Type 0 is single-channel 8-bit, and an all-ones mask lets features be found anywhere in
        // the image.
        val mask = Mat.ones(img.size(), 0)
        orb.detectAndCompute(img, mask, keyPoints, descriptor)
        val ref = DetectionPattern(img, keyPoints, descriptor, type, url)
        mask.release()
        img.release()
        return ref
    }

    fun addReferences(iterable: Iterable<DetectionPattern>) {
        // Replaces the set instead of adding to it, so the old native matrices are freed first.
        clearReferences()
        references.addAll(iterable)
    }

    fun clearReferences() {
        for(reference in references) {
            reference.release()
        }
        references.clear()
    }

    fun loadReference(inputStream: InputStream, type: String, url: String): DetectionPattern {
        val bmp = BitmapFactory.decodeStream(inputStream)
        val im = Mat()
        Utils.bitmapToMat(bmp, im)
        // bitmapToMat copies the pixels, so the bitmap can be freed before features are computed.
        bmp.recycle()
        val m = buildReference(im, type, url)
        inputStream.close()
        return m
    }

    fun matchImage(image: Mat): DetectionPattern? {
        // Works on a copy, so later changes to references do not affect this loop.
        val localReferences = references.toList()
        if (localReferences.isEmpty()) {
            return null
        }
        val imagePoints = MatOfKeyPoint()
        val imageDescriptor = Mat()

        val mask = Mat.ones(image.size(), CvType.CV_8UC1)
        orb.detectAndCompute(image, mask, imagePoints, imageDescriptor)
        mask.release()

        val scores = mutableMapOf<Int, DetectionPattern>()
        var box: MatOfPoint2f? = null;
        var innerBox: MatOfPoint2f? = null;
        for (reference in localReferences) {
            if (imagePoints.empty()) {
                continue
            }

            val matchPoints = ArrayList<MatOfDMatch>()
            val matches = ArrayList<DMatch>()
            // Returns the two nearest frame descriptors for each reference descriptor; queryIdx
            // then indexes reference keypoints and trainIdx indexes frame keypoints.
            matcher.knnMatch(reference.getQueryDescriptors(), imageDescriptor, matchPoints, 2)
            // keep a match only if it is clearly closer than the second-best candidate
            for (i in matchPoints) {
                val pts = i.toArray()
                if (pts.size == 2 && pts[0].distance < distanceRatio * pts[1].distance) {
                    matches.add(pts[0])
                }
            }

            matchPoints.forEach { it.release() }

            if (matches.size <= minGoodMatches) {
                continue
            }

            val referencePoints = MatOfPoint2f()
            val patternPoints = MatOfPoint2f()

            val imagePointSet = imagePoints.toArray()

            referencePoints.fromList(matches.map { reference.getPoints()[it.queryIdx].pt })
            patternPoints.fromList(matches.map { imagePointSet[it.trainIdx].pt })

            // RANSAC tolerates outlier matches, and a point more than 10 pixels from the fitted
            // mapping counts as an outlier.
            val matrix = Calib3d.findHomography(referencePoints, patternPoints, Calib3d.RANSAC, 10.0)
            referencePoints.release()
            patternPoints.release()

            if (matrix.empty()) {
                continue
            }

            innerBox = MatOfPoint2f(reference.getFrame().clone());
            Core.perspectiveTransform(reference.getFrame(), innerBox, matrix)

            val area = Imgproc.contourArea(innerBox);

            val hist = image.size();
            val anchor = hist.area()
            if (area > anchor * minAreaRatio) {
                // Keyed by match count, so a later reference with the same count replaces an
                // earlier one.
                scores[matches.size] = reference
                box?.release()
                // Copied because innerBox is released at the end of this iteration.
                val boxCopy = innerBox.clone()
                box = MatOfPoint2f(boxCopy)
                boxCopy.release()
                Logger.warn("AREA TEST PASSED")
            }

            innerBox.release()
            matrix.release()
        }
        return if (scores.isNotEmpty()) {
            val result = scores.maxByOrNull { it.key }?.value
            val m = MatOfPoint()
            innerBox?.convertTo(m, CvType.CV_32SC(2))
            result?.setBox(box?.toArray())
            innerBox?.release()
            m.release()
            box?.release()
            imagePoints.release()
            imageDescriptor.release()
            result
        } else {
            innerBox?.release()
            imagePoints.release()
            imageDescriptor.release()
            null
        }
    }
}
