package norlator.mobile.wub.de.apothekeelixier.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view whose image can be zoomed with two fingers (up to [MAX_ZOOM] times the fitted size), moved
 * while zoomed and reset with a double tap. While the image can still be moved horizontally it tells
 * [canScrollHorizontally], so that a surrounding pager does not take the drag.
 */
class TouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /**
     * Zoom and pan in view coordinates, applied on top of the fitted matrix. It is the identity
     * while zoom is 1.
     */
    private val zoomMatrix = Matrix()
    private var zoom = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Clamped to 1..MAX_ZOOM, and the matrix is scaled by the ratio actually applied. For
            // example, zoom 3.5 with scale factor 1.5 becomes 4, so the factor is 4 / 3.5 ≈ 1.14.
            val newZoom = (zoom * detector.scaleFactor).coerceIn(1f, MAX_ZOOM)
            val factor = newZoom / zoom
            zoom = newZoom
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            applyZoom()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Unzoomed, the image is fitted and cannot be moved.
            if (zoom <= 1f) return false
            zoomMatrix.postTranslate(-distanceX, -distanceY)
            applyZoom()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Only zoom is reset here; applyZoom then resets the matrix and the scale type.
            zoom = 1f
            applyZoom()
            return true
        }
    })

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Both detectors see every event: pinches go to the scale detector, drags and double taps
        // to the gesture detector.
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // While zoomed, the parent is kept from intercepting as long as the image can still move
        // either way. Once it cannot, a pager may take the drag again.
        if (zoom > 1f) parent?.requestDisallowInterceptTouchEvent(canScrollHorizontally(1) || canScrollHorizontally(-1))
        // Every event is consumed so the detectors get the whole gesture.
        return true
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        if (zoom <= 1f) return false
        val bounds = zoomedBounds()
        // Scrollable while the zoomed bounds reach past the view on that side.
        return if (direction < 0) bounds.left < 0f else bounds.right > width
    }

    private fun zoomedBounds(): RectF {
        // The view rectangle is mapped, not the drawable's, so these are the view's bounds under
        // zoomMatrix.
        val zoomed = RectF(0f, 0f, width.toFloat(), height.toFloat())
        zoomMatrix.mapRect(zoomed)
        return zoomed
    }

    // keeps the zoomed image filling the view (no empty border can be dragged in); unzoomed it is fitted
    private fun applyZoom() {
        if (zoom <= 1f) {
            zoomMatrix.reset()
            scaleType = ScaleType.FIT_CENTER
            return
        }
        val bounds = zoomedBounds()
        val dx = when {
            // Pulls back an edge that has moved inside the view. For example, with left at 30 and
            // width 400, dx is -30.
            bounds.left > 0f -> -bounds.left
            bounds.right < width -> width - bounds.right
            else -> 0f
        }
        val dy = when {
            bounds.top > 0f -> -bounds.top
            bounds.bottom < height -> height - bounds.bottom
            else -> 0f
        }
        zoomMatrix.postTranslate(dx, dy)
        scaleType = ScaleType.MATRIX
        // Fit first, then the zoom and pan on top of it in view coordinates.
        imageMatrix = fitMatrix().apply { postConcat(zoomMatrix) }
    }

    // the matrix FIT_CENTER would use for the current image
    private fun fitMatrix(): Matrix {
        // Without a drawable the identity is used.
        val image = drawable ?: return Matrix()
        return Matrix().apply {
            setRectToRect(
                RectF(0f, 0f, image.intrinsicWidth.toFloat(), image.intrinsicHeight.toFloat()),
                RectF(0f, 0f, width.toFloat(), height.toFloat()),
                Matrix.ScaleToFit.CENTER
            )
        }
    }

    companion object {
        private const val MAX_ZOOM = 4f
    }
}
