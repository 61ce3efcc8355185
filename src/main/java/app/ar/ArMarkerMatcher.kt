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

import zf.KeyPointSet
import zf.KnnMatch
import zf.OutputMat
import zf.Quad
import zf.a_2
import zf.b_2

internal class ArMarkerMatcher(private val context: Context) {
    private val minAreaRatio = 0.3
    private val distanceRatio = 0.7
    private var minGoodMatches = 0
    private val orb: ORB = ORB.c(
        1500, 1.2f, 8, 31, 0,
        2, ORB.HARRIS_SCORE,
        31, 20
    )
    private val matcher: DescriptorMatcher = DescriptorMatcher.c(DescriptorMatcher.BRUTEFORCE_HAMMING)
    private val references = mutableListOf<DetectionPattern>()

    private fun buildReference(img: Mat, type: String, url: String): DetectionPattern {
        val keyPoints = KeyPointSet()
        val descriptor = Mat()
        val mask = Mat.l(img.q(), 0)
        orb.a(img, mask, keyPoints, descriptor)
        val ref = DetectionPattern(img, keyPoints, descriptor, type, url)
        mask.o()
        img.o()
        return ref
    }

    fun addReferences(iterable: Iterable<DetectionPattern>) {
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
        Utils.a(bmp, im)
        bmp.recycle()
        val m = buildReference(im, type, url)
        inputStream.close()
        return m
    }

    fun matchImage(image: Mat): DetectionPattern? {
        val localReferences = references.toList()
        if (localReferences.isEmpty()) {
            return null
        }
        val imagePoints = KeyPointSet()
        val imageDescriptor = Mat()

        val mask = Mat.l(image.q(), a_2.a)
        orb.a(image, mask, imagePoints, imageDescriptor)

        val scores = mutableMapOf<Int, DetectionPattern>()
        var box: Quad? = null;
        var innerBox: Quad? = null;
        for (reference in localReferences) {
            if (imagePoints.g()) {
                continue
            }

            val matchPoints = ArrayList<KnnMatch>()
            val matches = ArrayList<b_2>()
            matcher.d(reference.queryDescriptors, imageDescriptor, matchPoints, 2)
            // keep a match only if it is clearly closer than the second-best candidate
            for (i in matchPoints) {
                val pts = i.u()
                if (pts.size == 2 && pts[0].d < distanceRatio * pts[1].d) {
                    matches.add(pts[0])
                }
            }

            if (matches.size <= minGoodMatches) {
                continue
            }

            val referencePoints = Quad()
            val patternPoints = Quad()

            val imagePointSet = imagePoints.v()

            referencePoints.w(matches.map { reference.points[it.a].a })
            patternPoints.w(matches.map { imagePointSet[it.b].a })

            val matrix = Calib3d.a(referencePoints, patternPoints, Calib3d.RANSAC, 10.0)

            if (matrix.g()) {
                continue
            }

            innerBox = Quad(reference.frame.clone());
            Core.j(reference.frame, innerBox, matrix)

            val area = Imgproc.a(innerBox);

            val hist = image.q();
            val anchor = hist.a()
            if (area > anchor * minAreaRatio) {
                scores[matches.size] = reference
                box = Quad(innerBox.clone())
                Logger.warn("AREA TEST PASSED")
            }

            innerBox.o()
            matrix.o()
        }
        return if (scores.isNotEmpty()) {
            val result = scores.maxByOrNull { it.key }?.value
            val m = OutputMat()
            innerBox?.d(m, a_2.d(2))
            result?.box = box?.x()
            innerBox?.o()
            m.o()
            result
        } else {
            innerBox?.o()
            null
        }
    }
}
