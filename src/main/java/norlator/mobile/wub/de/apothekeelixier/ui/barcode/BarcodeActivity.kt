/*
 * Runs a Mobile Vision barcode detector, restricted to CODE_39, on the back camera and finishes
 * with the first usable code as the result. Detections go through a MultiProcessor whose trackers
 * come from BarcodeTrackerFactory, which is built with the overlay and detectionListener. The
 * camera source is built in onCreate, started in onResume through CameraSourcePreview, stopped in
 * onPause and released in onDestroy.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.barcode

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import app.barcode.di.BarcodeTrackerFactory
import app.torvania.support.CameraPreviewSizeFinder
import app.ui.helpers.logErrorWithThrowable
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseActivity
import java.io.IOException
import javax.inject.Inject

/**
 * Scans a PZN barcode (CODE_39) with the camera and returns it as the result [EXTRA_BARCODE].
 * The camera permission is asked for before this screen is started.
 */
class BarcodeActivity : BaseActivity(R.layout.activity_barcode) {

    @Inject
    lateinit var cameraUtil: CameraPreviewSizeFinder

    /**
     * Null after starting has failed or after onDestroy; onResume then skips the camera.
     */
    private var cameraSource: CameraSource? = null

    private val detectionListener = object : DetectionListener<Barcode> {
        // Reached from the detector's processing, not from the UI thread, so the result is posted
        // with runOnUiThread.
        override fun detect(detectionItem: Barcode) {
            // Dashes are removed, so 1234-567 becomes 1234567; a missing or blank value is
            // ignored.
            val value = detectionItem.rawValue?.replace("-", "")
            if (detectionItem.format == Barcode.CODE_39 && !value.isNullOrBlank()) {
                runOnUiThread { finishWithResult(value) }
            }
        }
    }

    private fun finishWithResult(barcode: String) {
        // Several frames can report codes before finish takes effect, so only the first result is
        // set.
        if (isFinishing) return
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_BARCODE, barcode))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val overlay = findViewById<GraphicOverlay>(R.id.uiOverlay)
        val detector = BarcodeDetector.Builder(applicationContext)
            .setBarcodeFormats(Barcode.CODE_39)
            .build()
        // The MultiProcessor gives each detected barcode its own tracker from the factory.
        detector.setProcessor(MultiProcessor.Builder(BarcodeTrackerFactory(overlay, detectionListener)).build())
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The preview size is chosen from the screen's pixel width and height, passed as floats.
        val size = cameraUtil.findBestPreviewSize(displayMetrics.widthPixels.toFloat(), displayMetrics.heightPixels.toFloat())
        cameraSource = CameraSource.Builder(applicationContext, detector)
            .setFacing(CameraSource.CAMERA_FACING_BACK)
            .setAutoFocusEnabled(true)
            .setRequestedPreviewSize(size.w, size.h)
            .setRequestedFps(30f)
            .build()
    }

    override fun onResume() {
        super.onResume()
        cameraSource?.let {
            try {
                findViewById<CameraSourcePreview>(R.id.cameraPreview).start(it, findViewById(R.id.uiOverlay))
            } catch (e: IOException) {
                logErrorWithThrowable(this, "Unable to start camera source.", e)
                it.release()
                cameraSource = null
            }
        }
    }

    override fun onPause() {
        super.onPause()
        findViewById<CameraSourcePreview>(R.id.cameraPreview).stop()
    }

    override fun onDestroy() {
        // The preview holds the same camera source and releases it; clearing the field stops any
        // further use.
        findViewById<CameraSourcePreview>(R.id.cameraPreview).release()
        cameraSource = null
        super.onDestroy()
    }

    companion object {
        const val EXTRA_BARCODE = "EXTRA_BARCODE"

        fun createIntent(context: Context): Intent = Intent(context, BarcodeActivity::class.java)
    }
}
