package app.ar

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import norlator.mobile.wub.de.apothekeelixier.ui.ar.ArTutorialActivity
import org.robolectric.shadows.ShadowDialog
import androidx.fragment.app.DialogFragment
import app.favourites.GalleLinFragment
import com.google.android.gms.vision.barcode.Barcode
import com.karumi.dexter.DexterActivity
import com.squareup.picasso.PicassoProvider
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.StandInBackend
import norlator.mobile.wub.de.apothekeelixier.awaitUntil
import norlator.mobile.wub.de.apothekeelixier.forgetWorkManager
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind
import norlator.mobile.wub.de.apothekeelixier.showScreen
import norlator.mobile.wub.de.apothekeelixier.openMainScreen
import norlator.mobile.wub.de.apothekeelixier.ui.ar.ArActivity
import norlator.mobile.wub.de.apothekeelixier.ui.main.MainActivity
import norlator.mobile.wub.de.apothekeelixier.ui.arvideo.ArVideoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import standin.vision.BarcodeCamera
import java.net.URL
import vision.VisionDetector
import java.util.concurrent.TimeUnit

/**
 * ShadowOpenCvUtils replaces OpenCvUtils in every test of this class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowOpenCvUtils::class])
class ArScannerTest {

    /**
     * Each test reads its server's recorded requests to check which paths the scanner asked for.
     */
    @get:Rule
    val backend = StandInBackend()

    /** The screens that the scanner started besides the camera permission question. */
    private val started = mutableListOf<Intent>()

    @After
    fun tearDown() = forgetWorkManager()

    @Test
    fun aScannedMedicationPlanShowsItsDrugsWhichGoIntoMyMedicines() {
        val scanner = openScanner()
        // the code of a federal medication plan (BMP): two drugs with their hints
        VisionDetector.show(
            Barcode.DATA_MATRIX,
            """<MP v="025" U="0123456789ABCDEF0123456789ABCDEF" l="de-DE"><P g="Erika" f="Mustermann" b="19640812"/>""" +
                """<S><M p="12345678" m="1" v="1" i="zu den Mahlzeiten"/><M p="34567899" i="bei Fieber"/></S></MP>"""
        )
        var plan: DialogFragment? = null
        // The plan is found by the fragment's class name as tag. Waiting for it to be resumed, not
        // just added, ensures its view exists for requireView.
        awaitUntil { (scanner.supportFragmentManager.findFragmentByTag(GalleLinFragment::class.java.name) as DialogFragment?)?.also { plan = it }?.isResumed == true }
        val planView = plan!!.requireView()
        awaitUntil { showScreen(scanner, planView).containsAll(listOf("Ibuprofen Heilwerk 400 mg", "Paracetamol Nordlicht 500 mg")) }
        val asked = generateSequence { backend.server.takeRequest(0, TimeUnit.SECONDS) }.mapNotNull { it.requestUrl?.encodedPath }.toList()
        // The list itself is the failure message, so a failing run shows every path that was
        // asked. The two drug paths are the p attributes of the plan's M elements.
        assertTrue(asked.toString(), asked.containsAll(listOf("/avo/v4/ar/markers", "/drug/v2/drugs/12345678", "/drug/v2/drugs/34567899")))

        planView.findViewById<View>(R.id.saveButton).performClick()
        // saved, the plan closes and my medicines open with both drugs
        var mine: Intent? = null
        // Other screens the scanner starts are taken off the queue and dropped; only the
        // MainActivity intent is kept.
        awaitUntil { shadowOf(scanner).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name }?.also { mine = it } != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, mine).setup().get()
        awaitUntil { showScreen(main).containsAll(listOf("Ibuprofen Heilwerk 400 mg", "Paracetamol Nordlicht 500 mg")) }
    }

    @Test
    fun aScannedPznOpensItsDrugAndAnUnknownOneOffersFeedback() {
        val scanner = openScanner()
        // a PZN that no drug has: the scanner offers to send feedback
        VisionDetector.show(Barcode.CODE_39, "-98765438")
        // The dialog is recognised by this exact message text among all dialogs shown so far.
        val message = scanner.getString(R.string.ar_error_pzn_not_found)
        var dialog: AlertDialog? = null
        awaitUntil {
            ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
                .firstOrNull { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text == message }?.also { dialog = it } != null
        }
        dialog!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Idling lets the dismissal and the scanner's reaction to the negative button run before
        // the next scan.
        shadowOf(Looper.getMainLooper()).idle()

        // The same digits that the plan test looks up as /drug/v2/drugs/34567899, whose drug shows
        // as "Paracetamol Nordlicht 500 mg".
        VisionDetector.show(Barcode.CODE_39, "-34567899")
        var plan: DialogFragment? = null
        awaitUntil { (scanner.supportFragmentManager.findFragmentByTag(GalleLinFragment::class.java.name) as DialogFragment?)?.also { plan = it }?.isResumed == true }
        awaitUntil { showScreen(scanner, plan!!.requireView()).contains("Paracetamol Nordlicht 500 mg") }
    }

    @Test
    fun aScannedQrCodeWithAWebAddressPlaysItInTheVideoPlayer() {
        val scanner = openScanner()
        VisionDetector.show(Barcode.QR_CODE, "https://stern-apotheke.example/impfung.mp4")
        var player: Intent? = null
        awaitUntil { shadowOf(scanner).nextStartedActivity?.takeIf { it.component?.className == ArVideoActivity::class.java.name }?.also { player = it } != null }
        // The web address itself is handed to the player under patternExtraKey.
        assertEquals("https://stern-apotheke.example/impfung.mp4", player!!.getStringExtra(ArVideoActivity.patternExtraKey()))
    }

    @Test
    fun aMagazinePageBeforeTheCameraPlaysItsVideo() {
        val scanner = openScanner()
        // the page as printed: the image that the markers give for it
        val page = BitmapFactory.decodeStream(URL(backend.server.url("/avo/v4/ar/images/umschau-2611-12-240.jpg").toString()).openStream())
        // it lies on a dark table and the phone looks at it from an angle: it fills the upper middle of the camera's
        // 320 x 240 view, shortened to two thirds of its height
        val view = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.DKGRAY) }
        // Each page row y goes to camera row y and takes page row y*3/2, dropping every third row.
        // For example, a 180-row page fills camera rows 0 to 119, and camera row 10 shows page row
        // 15. Columns shift right by 70, so the page must be at most 250 pixels wide to fit the
        // 320-pixel view.
        for (y in 0 until page.height * 2 / 3) for (x in 0 until page.width) view.setPixel(70 + x, y, page.getPixel(x, y * 3 / 2))
        var player: Intent? = null
        awaitUntil {
            // The same frame is handed to the camera on every poll until the player has been
            // started.
            BarcodeCamera.show(scanner, view)
            shadowOf(scanner).nextStartedActivity?.takeIf { it.component?.className == ArVideoActivity::class.java.name }?.also { player = it } != null
        }
        // The video address comes from the backend's data for that page, not from the image
        // address.
        assertEquals("https://stern-apotheke.example/ar/erkaeltung.mp4", player!!.getStringExtra(ArVideoActivity.patternExtraKey()))
    }

    @Test
    fun theTutorialShowsOnTheFirstStartOfTheScannerOnly() {
        val scanner = openScanner()
        // single() also asserts that the tutorial was the only screen started besides the
        // permission question.
        val first = started.single()
        assertEquals(ArTutorialActivity::class.java.name, first.component?.className)
        val tutorial = Robolectric.buildActivity(ArTutorialActivity::class.java, first).setup().get()
        awaitUntil { showScreen(tutorial).contains("Magazin scannen") }
        tutorial.finish()
        scanner.finish()

        val again = Robolectric.buildActivity(ArActivity::class.java, Intent(scanner, ArActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Draining every started screen of the second scanner proves that no tutorial was queued,
        // in any position.
        assertTrue(generateSequence { shadowOf(again).nextStartedActivity }.none { it.component?.className == ArTutorialActivity::class.java.name })
    }

    /** Starts the app with the pharmacy chosen, online, and taps the AR tile of its home screen. */
    private fun openScanner(): ArActivity {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(PicassoProvider::class.java, "de.wortundbildverlag.mobil.torvania.com.squareup.picasso")
        // Gives the active network the internet capability, so the app sees itself as online.
        val network = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        val main = openMainScreen("10000001")
        var tile: View? = null
        // The home screen tile is found by its WidgetKind tag, which is set once the home screen
        // has built its widgets.
        awaitUntil { main.window.decorView.findViewWithTag<View>(WidgetKind.AR_SCANNER)?.also { tile = it } != null }
        tile!!.findViewById<View>(R.id.hs_function_frame).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ArActivity::class.java.name, intent.component?.className)
        // Loads OpenCV's native library into the test JVM before ArActivity is set up.
        nu.pattern.OpenCV.loadLocally()
        val scanner = Robolectric.buildActivity(ArActivity::class.java, intent).setup().get()
        var ask: Intent? = null
        awaitUntil {
            // Every started screen is taken off the application's queue. Dexter's permission
            // screen goes into ask and all others into started, and polling continues until the
            // permission screen has appeared.
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { if (it.component?.className == DexterActivity::class.java.name) ask = it else started += it }
            ask != null
        }
        // the phone asks for the camera and the user allows it
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, ask).setup().get()
        val request = shadowOf(dexter).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Granting on the shadow alone does not reach Dexter. The granted result is also delivered
        // to its activity, as the system would do after the user's answer.
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Lets the scanner react on the main thread to the granted permission before the test uses
        // it.
        shadowOf(Looper.getMainLooper()).idle()
        return scanner
    }
}
