/*
 * Starts a camera source only when a start has been requested and the surface exists, in whichever
 * order these happen. start, surfaceCreated and onLayout all call startIfReady, which clears
 * startRequested once the camera has started. Every child is laid out to fill the whole view. When
 * an IOException is thrown while starting from a callback or layout, the camera is released.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.barcode

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import com.google.android.gms.vision.CameraSource
import java.io.IOException

/**
 * Shows the frames of a Mobile Vision [CameraSource] in a surface, with a [GraphicOverlay] above it.
 */
class CameraSourcePreview(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {

    private val surfaceView = SurfaceView(context)
    /**
     * Set by start and cleared in startIfReady after starting, so each request starts the camera
     * only once.
     */
    private var startRequested = false
    /**
     * Follows the surface callbacks; the camera can only draw into a surface that exists.
     */
    private var surfaceAvailable = false
    private var cameraSource: CameraSource? = null
    private var overlay: GraphicOverlay? = null

    init {
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                surfaceAvailable = true
                try {
                    startIfReady()
                } catch (e: IOException) {
                    // The exception cannot be thrown out of the callback, so the camera is
                    // released instead.
                    release()
                }
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                surfaceAvailable = false
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
        })
        addView(surfaceView)
    }

    @Throws(IOException::class)
    fun start(cameraSource: CameraSource, overlay: GraphicOverlay?) {
        this.overlay = overlay
        // Stops any source that is still running before the new one is taken.
        stop()
        this.cameraSource = cameraSource
        startRequested = true
        startIfReady()
    }

    fun stop() {
        cameraSource?.stop()
    }

    fun release() {
        cameraSource?.release()
        cameraSource = null
    }

    /**
     * No camera permission check happens here; the caller must already hold the permission.
     */
    @SuppressLint("MissingPermission")
    @Throws(IOException::class)
    private fun startIfReady() {
        if (startRequested && surfaceAvailable) {
            // If the source is null, for example after release, nothing starts, but the request is
            // still cleared.
            cameraSource?.start(surfaceView.holder)
            overlay?.clear()
            startRequested = false
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val width = right - left
        val height = bottom - top
        for (i in 0 until childCount) {
            // Each child, including the surface, gets the full bounds of this view.
            getChildAt(i).layout(0, 0, width, height)
        }
        try {
            startIfReady()
        } catch (e: IOException) {
            release()
        }
    }
}
