/*
 * Runs a camera screen that reads barcodes and magazine markers and turns what it sees into
 * navigation. onCreate gets an ArViewModel, subscribes to its events and wires the toolbar menu.
 * Each onResume asks for the camera permission unless it was refused earlier. A grant starts a
 * back-facing CameraSource whose MultiDetector feeds two branches: barcode results go to the view
 * model by format, and magazine detections open the video screen directly. The view model's events
 * then open the video, the tutorial, the medication plan, a feedback dialog or a blocking error
 * dialog.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.ar

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.barcode.di.BarcodeTrackerFactory
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.MultiDetector
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.barcode.Barcode
import de.wortundbildverlag.mobil.torvania.R
import dialogs.styledAlertDialog
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity
import norlator.mobile.wub.de.apothekeelixier.ui.ar.viewmodels.ArViewModel
import norlator.mobile.wub.de.apothekeelixier.ui.arvideo.ArVideoActivity
import norlator.mobile.wub.de.apothekeelixier.ui.barcode.CameraSourcePreview
import norlator.mobile.wub.de.apothekeelixier.ui.barcode.DetectionListener
import norlator.mobile.wub.de.apothekeelixier.ui.barcode.GraphicOverlay
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseActivity
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.io.IOException
import javax.inject.Inject
import app.ui.helpers.logDebug
import app.ui.helpers.logErrorWithThrowable
import app.ui.helpers.logWarning
import app.ar.ArMarkerMatcher
import app.ar.DetectionPattern
import app.ar.DetectionProcessorFactory
import app.ar.MagazineDetection
import app.ar.MagazineDetector
import app.ui2.BarcodeDetectionListener
import app.ui2.FeedbackDialogHelper
import app.ui2.MedicationPlanScreen
import app.ui2.runIfAttached
import app.torvania.support.CallbackPermissionListener
import app.torvania.support.CameraPreviewSizeFinder
import app.torvania.support.NetworkUtils
import app.torvania.support.PermissionRequester
import app.torvania.support.PznUtil
import vision.VisionDetector

class ArActivity : BaseActivity(R.layout.ar_activity2) {
    /**
     * Creating this class's intent is the only entry point offered; it adds no extras.
     */
    companion object Launcher {
        /**
         * When `true`, detected magazine data is shown in the debug view instead of opening the video.
         */
        private val DEBUG = false

        /**
         * Starts the AR activity.
         *
         * @param context The context to start the activity.
         */
        @JvmStatic
        fun start(@ForActivity context: Context) {
            val intent = Intent(context, ArActivity::class.java)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var barcodeListener: BarcodeDetectionListener
    @Inject
    lateinit var cameraUtil: CameraPreviewSizeFinder
    @Inject
    lateinit var detector: ArMarkerMatcher
    /**
     * Used only for dialogEvent feedback dialogs; error events use showErrorDialog instead.
     */
    @Inject
    lateinit var galleLinErrorScreen: FeedbackDialogHelper
    @Inject
    lateinit var medicationPlanScreen: MedicationPlanScreen
    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var networkUtils: NetworkUtils
    @Inject
    lateinit var pznUtil: PznUtil

    /**
     * Assigned in onCreate inside runIfAttached; every detection callback and dialog button reads
     * it afterwards.
     */
    private lateinit var viewModel: ArViewModel

    /**
     * Stays null until startCameraSource builds a source, and returns to null in onDestroy or when
     * starting fails.
     */
    private var cameraSource: CameraSource? = null
    /**
     * Set only by the denial callback, so this instance never asks again in later onResume calls.
     */
    private var permissionDenied: Boolean = false
    /**
     * First touched in startCameraSource, which builds visionDetector and then magazineDetector.
     * Their processors call findViewById, so this must not be read before the layout exists.
     */
    private val multiDetector by lazy {
        val builder = MultiDetector.Builder()
            .add(visionDetector)
            .add(magazineDetector)
            .build()
        // Only a warning is logged; the camera is still started with a detector that cannot report
        // barcodes yet.
        if (!visionDetector.isOperational()) {
            logWarning(this, "Detector dependencies are not yet available.")
        }
        builder
    }
    private val magazineDetector by lazy {
        // Reading multiProcessor here builds the magazine processor, whose trackers draw on the
        // overlay and report to magazineDetectionListener.
        MagazineDetector(detector).apply {
            setProcessor(multiProcessor)
        }
    }
    private val multiProcessor by lazy {
        val graphicOverlay = findViewById<GraphicOverlay>(R.id.uiOverlay)
        MultiProcessor.Builder(DetectionProcessorFactory(graphicOverlay, magazineDetectionListener))
                .build()
    }
    private val visionDetector by lazy {
        // The formats are combined as a bit mask; barcodes of any other format are not reported.
        VisionDetector.Builder(applicationContext)
            .setBarcodeFormats(Barcode.QR_CODE or Barcode.DATA_MATRIX or Barcode.CODE_39)
            .build()
            .apply {
                setProcessor(createBarcodeProcessor())
            }
    }
    /**
     * These start already disposed, so disposeSubscriptions is a no-op for them until one is
     * replaced.
     */
    private var pendingDisposable: Disposable = Disposables.disposed()
    private var dialogDisposable: Disposable = Disposables.disposed()
    private var detectorDisposable: Disposable = Disposables.disposed()
    private var permissionDisposable: Disposable = Disposables.empty()

    /**
     * Disposing dialogDisposable dismisses the error dialog shown last, so a new error closes the
     * previous dialog first.
     */
    private fun disposeSubscriptions() {
        permissionDisposable.dispose()
        detectorDisposable.dispose()
        dialogDisposable.dispose()
    }

    override fun onResume() {
        super.onResume()
        runIfAttached {
            if (!permissionDenied) {
                requestCameraPermission()
            }
        }
    }

    /**
     * Only the preview is stopped; the source itself is released in onDestroy.
     */
    override fun onPause() {
        super.onPause()
        runIfAttached {
            cameraSource?.let {
                findViewById<CameraSourcePreview>(R.id.cameraPreview).stop()
            }
        }
    }

    /**
     * The camera is released before super.onDestroy runs.
     */
    override fun onDestroy() {
        runIfAttached {
            cameraSource?.run {
                cameraSource?.release()
                cameraSource = null
            }
        }
        super.onDestroy()
    }

    private fun createBarcodeProcessor(): MultiProcessor<Barcode> {
        val graphicOverlay = findViewById<GraphicOverlay>(R.id.uiOverlay)
        // The injected listener receives this activity's format dispatcher as its delegate, and
        // the tracker factory gets the result.
        val barcodeDetectionListener =
            barcodeListener.withDelegate(barcodeDetectionListener())
        val factory = BarcodeTrackerFactory(graphicOverlay, barcodeDetectionListener)
        return MultiProcessor.Builder(factory).build()
    }

    /**
     * Fits the preview to the screen minus the status bar, navigation bar and toolbar. For
     * example, with a 1080x2340 screen and 63, 126 and 147 px bars, findBestPreviewSize gets 1080f
     * by 2004f.
     */
    private fun computeCameraSize(): CameraPreviewSizeFinder.CameraSize {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels.toFloat()
        val height = displayMetrics.heightPixels.toFloat() - statusAndNavigationHeight()
        return cameraUtil.findBestPreviewSize(width, height)
    }

    private fun barcodeDetectionListener() = object : DetectionListener<Barcode> {
        override fun detect(detectionItem: Barcode) {
            logDebug(this, "Detected barcode $detectionItem")
            val value = detectionItem.rawValue
            when (detectionItem.format) {
                // Hyphens are stripped before validation, so "12-34" is checked as "1234". Blank
                // or invalid values are dropped silently.
                Barcode.CODE_39 -> {
                    value?.run {
                        if (!isBlank()) {
                            val pzn = detectionItem.rawValue.replace("-", "")
                            if (pznUtil.isValidPzn(pzn)) {
                                viewModel.onPzn(pzn)
                            }
                        }
                    }
                }
                Barcode.QR_CODE -> {
                    value?.run {
                        // The scheme may appear anywhere in the text, not only at its start.
                        if (value.contains("https://") || value.contains("http://")) {
                            viewModel.openUrl(detectionItem.rawValue)
                        }
                    }
                }
                // Data Matrix values are passed on without any check, even when rawValue is null.
                Barcode.DATA_MATRIX -> {
                    viewModel.onMarker(detectionItem.rawValue)
                }
            }
        }
    }

    private val permissionListener = CallbackPermissionListener(
        { startCamera() },
        { permissionDenied = true }
    )

    private val magazineDetectionListener = object : DetectionListener<MagazineDetection> {
        override fun detect(detectionItem: MagazineDetection) {
            logDebug(this, "Detected magazine $detectionItem")
            // DEBUG is false, so every magazine hit opens the video. With DEBUG on, the URL and a
            // timestamp are shown instead.
            if (DEBUG) {
                val currentTimeMillis = System.currentTimeMillis()
                findViewById<TextView>(R.id.debugTextView).text =
                    "${detectionItem.data.getUrl()} @ $currentTimeMillis"
            } else {
                openArVideo(detectionItem.data)
            }
        }
    }

    /**
     * The getter returns a new lambda on each read. onCreate calls it once, and observe(this) ties
     * every subscription to this activity's lifecycle.
     */
    private val viewModelObserver: (ArViewModel) -> Unit
        get() = { viewModel ->
            lifecycle.addObserver(viewModel)
            viewModel.magazineEvent().observe(this) { openArVideo(it) }
            viewModel.barcodeEvent().observe(this) { resetDebugView() }
            viewModel.errorEvent().observe(this) { showErrorDialog(it) }
            viewModel.navigateEvent().observe(this) { openTutorial() }
            viewModel.urlEvent().observe(this) { startActivity(Intent(this, ArVideoActivity::class.java).putExtra(ArVideoActivity.patternExtraKey(), it)) }
            viewModel.pznEvent().observe(this) { medicationPlanScreen.showMedicationPlan(it) }
            viewModel.dialogEvent().observe(this) { galleLinErrorScreen.showFeedbackDialog(it) }
        }

    /**
     * Each system dimension is looked up by name. A missing one returns id 0 and adds nothing. The
     * toolbar reports height 0 until it has been laid out.
     */
    private fun statusAndNavigationHeight(): Int {
        var result = 0
        var resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")

        if (resourceId > 0) {
            result += resources.getDimensionPixelSize(resourceId)
        }
        resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result += resources.getDimensionPixelSize(resourceId)
        }
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        result += toolbar.height
        return result
    }

    /**
     * Unknown items fall through to the default handling, which also decides the return value.
     */
    private fun handleMenuItem(item: MenuItem): Boolean {
        val consumed: Boolean
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                consumed = true
            }
            R.id.ar_tutorial -> {
                openTutorial()
                consumed = true
            }
            else -> {
                consumed = super.onOptionsItemSelected(item)
            }
        }
        return consumed
    }

    /**
     * Without contentLayout no request is made, so the camera never starts and no callback fires.
     */
    private fun requestCameraPermission() {
        val layout = findViewById<LinearLayout>(R.id.contentLayout)
        layout?.let {
            val message = getString(R.string.permission_camera)
            val permission = Manifest.permission.CAMERA
            PermissionRequester.requestPermission(this, layout, permission, message, permissionListener)
        }
    }

    /**
     * Resets the view model's state and shows the debug text only when DEBUG is on.
     */
    private fun resetDebugView() {
        viewModel.reset()
        val debugTextView = findViewById<TextView>(R.id.debugTextView)
        debugTextView.setVisibleOrGone(DEBUG)
    }

    private fun showErrorDialog(@StringRes messageRes: Int) {
        // Disposing first closes any earlier error dialog and keeps only one on screen.
        disposeSubscriptions()
        val technicalDialog = styledAlertDialog()
            .setCancelable(false)
            .setMessage(messageRes)
            .setPositiveButton(R.string.button_yes) { dialogInterface, _ ->
                viewModel.reset()
                dialogInterface.dismiss()
            }
            .setNegativeButton(R.string.button_no) { dialogInterface, _ ->
                onBackPressed()
                dialogInterface.dismiss()
            }
            .create()
        // The dialog is registered with the dialog manager and also stored as a disposable that
        // dismisses it.
        dialogManager().addDialog(technicalDialog)
        technicalDialog.show()
        dialogDisposable =
            Disposables.fromAction {
                technicalDialog.dismiss()
            }
    }

    private fun openArVideo(pattern: DetectionPattern) {
        val intent = Intent(this, ArVideoActivity::class.java)
        intent.putExtra(ArVideoActivity.patternExtraKey(), pattern.getUrl())
        startActivity(intent)
    }

    private fun openTutorial() {
        val intent = Intent(this, ArTutorialActivity::class.java)
        startActivity(intent)
    }

    private fun startCamera() {
        // Posting moves camera setup into a later main-thread message instead of running it inside
        // the permission callback. By then the toolbar height read in computeCameraSize has more
        // chance of being measured.
        Handler().post {
            startCameraSource()
        }
    }

    private fun startCameraSource() {
        val cameraSize = computeCameraSize()
        try {
            // Reading multiDetector here builds the whole detector and processor chain on first
            // use.
            val builder = CameraSource.Builder(applicationContext, multiDetector)
            builder.setFacing(CameraSource.CAMERA_FACING_BACK)
            builder.setAutoFocusEnabled(true)
            builder.setRequestedPreviewSize(cameraSize.w, cameraSize.h)
            // The size and frame rate are requests; the camera may choose the nearest values it
            // supports.
            builder.setRequestedFps(30f)
            cameraSource = builder.build()
            findViewById<CameraSourcePreview>(R.id.cameraPreview).start(
                cameraSource!!,
                findViewById(R.id.uiOverlay)
            )
        } catch (e: IOException) {
            // If the preview cannot start, the source is released and cleared so onPause and
            // onDestroy skip it.
            logErrorWithThrowable(this, "Unable to start camera source.", e)
            cameraSource!!.release()
            cameraSource = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model, its observers and the menu are set up only while the activity is
        // attached. The debug view is reset last, which also resets the view model.
        runIfAttached {
            viewModel = ViewModelProvider(this, modelFactory).get(ArViewModel::class.java)
            viewModelObserver(viewModel)
            findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener { handleMenuItem(it) }
            resetDebugView()
        }
    }
}
