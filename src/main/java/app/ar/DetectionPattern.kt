/*
 * Holds one AR reference image with its keypoints, descriptors, and the action type and URL of its
 * marker. frame spans the whole image: a 320×240 image gives corners from (0,0) to (319,239).
 * release frees only the keypoint and descriptor mats.
 */
package app.ar

import org.opencv.core.Mat
import org.opencv.core.KeyPoint
import org.opencv.core.MatOfKeyPoint
import org.opencv.core.MatOfPoint2f
import org.opencv.core.Point

/**
 * wrapper for stuff needed to match an AR image not all fields are used during matching.
 */
class DetectionPattern(
    private val img: Mat,
    private val query_kp: MatOfKeyPoint,
    private val query_ds: Mat,
    private val type: String,
    private val url: String,
    private var box: Array<Point>? = null
) {

    /**
     * Copied out of query_kp once, when the object is built.
     */
    private val points: List<KeyPoint> = query_kp.toList()

    private val width: Double = img.size().width
    private val height: Double = img.size().height

    // corners of the whole image
    private val frame: MatOfPoint2f = MatOfPoint2f(
        Point(0.0, 0.0),
        Point(width - 1, 0.0),
        Point(width - 1, height - 1),
        Point(0.0, height - 1)
    )

    fun getFrame() = frame


    fun getQueryDescriptors() = query_ds

    fun getPoints() = points

    fun getUrl() = url

    fun release() {
        query_kp.release()
        query_ds.release()
    }

    fun setBox(box: Array<Point>?) {
        this.box = box
    }


    /**
     * DetectionStabilizer uses this to decide whether a match is the same pattern as the previous
     * one. Every constructor field, including box, takes part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetectionPattern) return false

        if (img != other.img) return false
        if (query_kp != other.query_kp) return false
        if (query_ds != other.query_ds) return false
        if (type != other.type) return false
        if (url != other.url) return false
        if (box != other.box) return false

        return true
    }

    override fun hashCode(): Int {
        var result = img.hashCode()
        result = 31 * result + query_kp.hashCode()
        result = 31 * result + query_ds.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + (box?.contentHashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "Pattern(img=$img, query_kp=$query_kp, query_ds=$query_ds, type=$type, url=$url, box=${box?.contentToString()})"
    }
}
