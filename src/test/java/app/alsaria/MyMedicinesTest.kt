package app.alsaria

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.drugsearch.VoiceInputViewModel
import com.google.android.gms.vision.barcode.Barcode
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.squareup.picasso.PicassoProvider
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.StandInBackend
import norlator.mobile.wub.de.apothekeelixier.awaitUntil
import norlator.mobile.wub.de.apothekeelixier.clickDrawerItem
import norlator.mobile.wub.de.apothekeelixier.clickRow
import norlator.mobile.wub.de.apothekeelixier.forgetWorkManager
import norlator.mobile.wub.de.apothekeelixier.openMainScreen
import norlator.mobile.wub.de.apothekeelixier.shownTexts
import norlator.mobile.wub.de.apothekeelixier.ui.main.MainActivity
import norlator.mobile.wub.de.apothekeelixier.ui.barcode.BarcodeActivity
import norlator.mobile.wub.de.apothekeelixier.ui.customview.ExtendedInputLayout
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.PictureSelectDialog
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.cartcontents.phone.CartContentsActivity
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.create.NoteCreateFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.create.PhotoCreateFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.DrugDetailsActivity
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.DrugPackagesDialog
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.DrugSearchFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.VoiceInputDialog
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity
import standin.vision.BarcodeCamera
import org.robolectric.util.ReflectionHelpers
import rating.RatingDialogFragment
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import java.io.ByteArrayInputStream
import java.io.File
import java.io.OutputStream
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * A 1200dp tall screen gives the lists room for many rows at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class MyMedicinesTest {

    /**
     * Requests the app makes are recorded on backend.server, and the tests read them back with
     * takeRequest.
     */
    @get:Rule
    val backend = StandInBackend()

    @After
    fun tearDown() = forgetWorkManager()

    @Test
    fun aDrugFoundByNameGoesIntoMyMedicinesAndOpensItsDetailsFromThere() {
        val main = openMainScreen("10000001")
        val details = searchIbuprofenFromMyMedicines(main)
        details.findViewById<View>(R.id.favouriteButton).performClick()
        // The add actions being hidden marks the drug as added to my medicines.
        awaitUntil { details.findViewById<View>(R.id.detailsActions).visibility == View.GONE }
        // back to the list: the system resumes the main screen
        details.finish()
        resume(main)

        awaitUntil { shownTexts(main.window.decorView).contains("Ibuprofen Heilwerk 400 mg") }
        // With a zero timeout, takeRequest returns null once no recorded request is left, which
        // ends the sequence. Requests read here are gone for any later read.
        val urls = generateSequence { backend.server.takeRequest(0, TimeUnit.SECONDS) }
            .mapNotNull { it.requestUrl }.filter { it.encodedPath.startsWith("/drug/v2/drugs") }.toList()
        // The first drug request is the name search for the typed text. The last is the details of
        // the chosen package.
        assertEquals("ibu", urls.first().queryParameter("name"))
        assertEquals("/drug/v2/drugs/12345678", urls.last().encodedPath)

        // tapped in the list, it opens as one of my medicines, with its description to fill in and its labelled data
        clickRow(main.window.decorView, "Ibuprofen Heilwerk 400 mg")
        val mine = openStartedDetails(main)
        awaitUntil { shownTexts(mine.window.decorView).containsAll(listOf("Ibuprofen Heilwerk 400 mg", "Beschreibung hinzufügen", "Hersteller", "Wirkstoffe")) }
    }

    @Test
    fun twoWeeksAfterTheInstallAddingADrugAsksForARatingInTheStore() {
        val main = openMainScreen("10000001")
        // the prompt waits two weeks from the first start of this version
        val prefs = PreferenceManager.getDefaultSharedPreferences(main)
        // RATING_SHOW_DATE is in seconds. 13 × 86400 = 1,123,200 s, so the first start must have
        // set it more than thirteen days ahead.
        assertTrue(prefs.getLong("RATING_SHOW_DATE", 0) > System.currentTimeMillis() / 1000 + 13 * 86400)
        // One minute in the past makes the prompt due. commit() writes synchronously, before the
        // app reads the value.
        prefs.edit().putLong("RATING_SHOW_DATE", System.currentTimeMillis() / 1000 - 60).commit()
        val details = searchIbuprofenFromMyMedicines(main)
        details.findViewById<View>(R.id.favouriteButton).performClick()
        var rating: AlertDialog? = null
        // The dialog fragment is tagged with its class name, and also() keeps its dialog as soon
        // as it exists.
        awaitUntil { (details.supportFragmentManager.findFragmentByTag(RatingDialogFragment::class.java.name) as DialogFragment?)?.dialog?.also { rating = it as AlertDialog } != null }
        rating!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // This runs the work the click queued before the started activity is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("market://details?id=${main.packageName}", shadowOf(details).nextStartedActivity.dataString)
        // The flag is set once the user has been sent to the store.
        assertTrue(prefs.getBoolean("RATING_NEVER_SHOW", false))
    }

    /** Finds Ibuprofen by name from "my medicines" of [main] and opens its details, with its "add to my medicines" action. */
    private fun searchIbuprofenFromMyMedicines(main: MainActivity): DrugDetailsActivity {
        // Robolectric leaves the manifest's providers to the test; Picasso learns the app's context from its own
        Robolectric.setupContentProvider(PicassoProvider::class.java, "de.wortundbildverlag.mobil.torvania.com.squareup.picasso")
        val search = openSearch(main)
        // the user taps into the search field: its bar widens to show the results
        search.findViewById<EditText>(R.id.drug_search_phrase_edit).requestFocus()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        search.findViewById<EditText>(R.id.drug_search_phrase_edit).setText("ibu")
        awaitUntil { shownTexts(search).contains("Ibuprofen Heilwerk 400 mg") }
        clickRow(search, "Ibuprofen Heilwerk 400 mg")
        // the drug comes in two packages: the user picks one
        val packages = awaitFragment<DialogFragment>(main, DrugPackagesDialog::class.java.name).dialog as AlertDialog
        val list = packages.listView
        // first() throws if no package label starts with that text, so the test fails here.
        val twenty = (0 until list.adapter.count).first { list.adapter.getItem(it).toString().startsWith("20 Filmtabletten") }
        // No row view is passed, so the click reaches the list's item click listener by position
        // only.
        list.performItemClick(null, twenty, twenty.toLong())

        val details = openStartedDetails(main)
        // its details with the leaflet, and the "add to my medicines" action
        awaitUntil { shownTexts(details.window.decorView).contains("Gebrauchsinformation") }
        return details
    }

    @Test
    fun aScannedPznBarcodeAddsItsDrugToMyMedicines() {
        Robolectric.setupContentProvider(PicassoProvider::class.java, "de.wortundbildverlag.mobil.torvania.com.squareup.picasso")
        // the user lets the app use the camera
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val main = openMainScreen("10000001")
        clickRow(openSearch(main), "Barcode scannen")
        var scan: ShadowActivity.IntentForResult? = null
        awaitUntil { shadowOf(main).nextStartedActivityForResult?.also { scan = it } != null }
        // The scanner is built from the intent main started, so it receives the request's extras.
        val scanner = Robolectric.buildActivity(BarcodeActivity::class.java, scan!!.intent).setup().get()
        // the camera sees the package's PZN barcode
        BarcodeCamera.show(scanner, Barcode.CODE_39, "-56789011")
        // Recognising the code finishes the scanner at once.
        assertTrue(scanner.isFinishing)
        // This delivers the scanner's result to main as the system would on its return.
        shadowOf(main).receiveResult(scan!!.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        // the scanner's own start may still be listed among the started screens
        while (shadowOf(main).peekNextStartedActivity()?.component?.className == BarcodeActivity::class.java.name) shadowOf(main).nextStartedActivity

        // the drug of that PZN opens; the user adds it to my medicines
        val details = openStartedDetails(main)
        awaitUntil { shownTexts(details.window.decorView).contains("Cetirizin Nordlicht 10 mg") }
        details.findViewById<View>(R.id.favouriteButton).performClick()
        awaitUntil { details.findViewById<View>(R.id.detailsActions).visibility == View.GONE }
        val paths = generateSequence { backend.server.takeRequest(0, TimeUnit.SECONDS) }.map { it.path!! }.toList()
        assertTrue(paths.any { it.startsWith("/drug/v2/drugs/56789011") })
    }

    @Test
    fun aFreeTextNoteGoesIntoMyMedicines() {
        addNote(openMainScreen("10000001"), "Blutzuckerteststreifen")
    }

    @Test
    fun myMedicinesAreSharedAsText() {
        val main = openMainScreen("10000001")
        addNote(main, "Blutzuckerteststreifen")
        shadowOf(main).clickMenuItem(R.id.share_plain_text)
        assertTrue(awaitShared(main).getStringExtra(Intent.EXTRA_TEXT)!!.contains("Blutzuckerteststreifen"))
    }

    @Test
    fun anEmptyListOffersNoSharing() {
        val main = openMainScreen("10000001")
        clickDrawerItem(main, "Meine Medikamente")
        val menu = main.findViewById<Toolbar>(R.id.mainToolbar).menu
        // the overflow menu once the list is known to be empty: its delete action is hidden
        awaitUntil { menu.findItem(R.id.menu_legal_terms) != null && menu.findItem(R.id.select_to_delete)?.isVisible == false }
        // Only visible items count, because hidden ones stay in the menu.
        val offered = (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.title.toString() }
        // The titles are compared with an empty list, so a failure prints the offending titles.
        assertEquals(emptyList<String>(), offered.filter { it.contains("teilen", ignoreCase = true) })
    }

    /**
     * PdfWriter replaces the native PDF calls for this test only.
     */
    @Test
    @Config(shadows = [PdfWriter::class])
    fun myMedicinesAreSharedAsAPdfFile() {
        val main = openMainScreen("10000001")
        // seven medicines: six on the first page, the seventh on a second one
        (1..7).forEach { addNote(main, "Teststreifen $it") }
        shadowOf(main).clickMenuItem(R.id.share_pdf)
        val shared = awaitShared(main)
        assertEquals("application/pdf", shared.type)
        // The writer below produces plain ASCII, so the shared file can be read as a string.
        val pdf = main.contentResolver.openInputStream(shared.getParcelableExtra(Intent.EXTRA_STREAM)!!)!!.use { String(it.readBytes()) }
        // There are two finished pages, as counted by PdfWriter.
        assertTrue(pdf.contains("/Count 2"))
    }

    /** Stands in for Android's native PDF writer, which Robolectric lacks: it writes a page tree of the pages made. */
    @Implements(PdfDocument::class)
    class PdfWriter {
        /**
         * Robolectric makes one shadow per PdfDocument, so the count covers a single document.
         */
        private var pages = 0

        /**
         * The handle is only passed back to the methods below, which ignore it.
         */
        @Implementation
        protected fun nativeCreateDocument(): Long = 1

        /**
         * Pages are counted when finished, so a page started but never finished is not counted.
         */
        @Implementation
        protected fun nativeFinishPage(document: Long) { pages++ }

        /**
         * This writes a minimal page tree whose /Count is the number of finished pages.
         */
        @Implementation
        protected fun nativeWriteTo(document: Long, out: OutputStream, chunk: ByteArray) =
            out.write("%PDF-1.4\n1 0 obj << /Type /Pages /Count $pages >> endobj\n%%EOF\n".toByteArray())

        @Implementation
        protected fun nativeClose(document: Long) {}

        companion object {
            @JvmStatic
            @Implementation
            protected fun nativeStartPage(document: Long, width: Int, height: Int, left: Int, top: Int, right: Int, bottom: Int): Long =
                ReflectionHelpers.callStaticMethod(Canvas::class.java, "nInitRaster", from(Long::class.javaPrimitiveType, 0L))
        }
    }

    @Test
    fun aNoteIsEditedInItsDetailsAndDeletedFromTheList() {
        val main = openMainScreen("10000001")
        val details = openNoteDetails(main)
        awaitUntil { details.findViewById<View>(R.id.input_1) != null }
        details.findViewById<ExtendedInputLayout>(R.id.input_1).text = "Teststreifen Accu"
        details.findViewById<View>(R.id.saveButton).performClick()
        // Saving finishes the details screen.
        awaitUntil { details.isFinishing }
        // performResume is reached by reflection. Its parameters must match those of the Android
        // version the test runs on, or the call fails at run time.
        resume(main)
        awaitUntil { shownTexts(main.window.decorView).contains("Teststreifen Accu") }

        // swiped open, the row offers its delete action
        val row = generateSequence(main.window.decorView.findViewWithText("Teststreifen Accu")) { it.parent as? View }
            .first { it.id == R.id.swipeLayout } as SwipeRevealLayout
        // Passing false opens the row at once, without animating.
        row.open(false)
        row.findViewById<View>(R.id.actionContainer).performClick()
        awaitUntil { !shownTexts(main.window.decorView).contains("Teststreifen Accu") }
    }

    @Test
    fun aNoteGoesFromItsDetailsIntoTheOpenReservation() {
        val main = openMainScreen("10000001")
        val details = openNoteDetails(main)
        awaitUntil { details.findViewById<View>(R.id.addToReservationButton) != null }
        details.findViewById<View>(R.id.addToReservationButton).performClick()
        // the reservation screen opens with the note in the open cart
        var reservation: Intent? = null
        awaitUntil { shadowOf(details).nextStartedActivity?.also { reservation = it } != null }
        // The reservation opens in a new MainActivity built from the intent the details screen
        // started.
        val preorder = Robolectric.buildActivity(MainActivity::class.java, reservation).setup().get()
        awaitUntil { shownTexts(preorder.window.decorView).contains("Offene Bestellung") }
        clickRow(preorder.window.decorView, "Offene Bestellung")
        var cart: Intent? = null
        awaitUntil { shadowOf(preorder).nextStartedActivity?.also { cart = it } != null }
        val contents = Robolectric.buildActivity(CartContentsActivity::class.java, cart).setup().get()
        awaitUntil { shownTexts(contents.window.decorView).any { it.startsWith("Blutzuckerteststreifen") } }
    }

    /**
     * first() throws when no view shows the text.
     */
    private fun View.findViewWithText(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()

    /** Adds a free-text note titled [title] to my medicines, where it is then listed. */
    private fun addNote(main: MainActivity, title: String) {
        clickRow(openSearch(main), "Freitext eingeben")
        val note = awaitFragment<DialogFragment>(main, NoteCreateFragment::class.java.name).requireView()
        note.findViewById<ExtendedInputLayout>(R.id.noteTitleInput).text = title
        note.findViewById<View>(R.id.noteSaveButton).performClick()
        awaitUntil { shownTexts(main.window.decorView).contains(title) }
    }

    /** Adds a note to my medicines and opens its details from the list. */
    private fun openNoteDetails(main: MainActivity): DrugDetailsActivity {
        addNote(main, "Blutzuckerteststreifen")
        clickRow(main.window.decorView, "Blutzuckerteststreifen")
        return openStartedDetails(main)
    }

    /** The intent the user picks a target for in the chooser [main] opened. */
    private fun awaitShared(main: Activity): Intent {
        var chooser: Intent? = null
        awaitUntil { shadowOf(main).nextStartedActivity?.also { chooser = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        // The chooser carries the shared intent as its EXTRA_INTENT.
        return chooser!!.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun aPhotoFromTheGalleryGoesIntoMyMedicines() {
        Robolectric.setupContentProvider(PicassoProvider::class.java, "de.wortundbildverlag.mobil.torvania.com.squareup.picasso")
        val main = openMainScreen("10000001")
        clickRow(openSearch(main), "Foto aufnehmen")
        awaitFragment<DialogFragment>(main, PictureSelectDialog::class.java.name).requireView().findViewById<View>(R.id.rightOption).performClick()
        // the gallery app hands back a picture
        val pick = shadowOf(main).nextStartedActivityForResult
        val picture = Uri.parse("content://media/external/images/media/7")
        // The content resolver hands back these three bytes for the picture.
        shadowOf(main.contentResolver).registerInputStream(picture, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        // The result is RESULT_OK with the picture as its data, as a gallery returns it.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))

        val photo = awaitFragment<DialogFragment>(main, PhotoCreateFragment::class.java.name).requireView()
        photo.findViewById<ExtendedInputLayout>(R.id.photoTitleInput).text = "Rezept Hausarzt"
        photo.findViewById<View>(R.id.saveButton).performClick()
        awaitUntil { shownTexts(main.window.decorView).contains("Rezept Hausarzt") }
    }

    @Test
    fun aSpokenDrugNameIsRecognisedAndSearched() {
        Robolectric.setupContentProvider(PicassoProvider::class.java, "de.wortundbildverlag.mobil.torvania.com.squareup.picasso")
        // the user lets the app use the microphone
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val main = openMainScreen("10000001")
        val search = openSearch(main)
        clickRow(speak(main, search, "Ibuprofen").requireView(), "Ibuprofen")
        // the search field takes the name and the focus: its bar widens to show the results
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        awaitUntil { shownTexts(search).contains("Ibuprofen Heilwerk 400 mg") }
        assertEquals("Ibuprofen", search.findViewById<EditText>(R.id.drug_search_phrase_edit).text.toString())
        // first() throws when no speech request was made.
        val speech = generateSequence { backend.server.takeRequest(0, TimeUnit.SECONDS) }.first { it.path == "/Gateway2Speech/Recognize" }
        assertTrue(speech.getHeader("Content-Type")!!.startsWith("multipart/form-data"))
        // The audio travels as a form part with its own Content-Type.
        assertTrue(speech.body.readUtf8().contains("Content-Type: audio/3gpp"))
    }

    @Test
    fun anUnknownSpokenWordFindsNoResults() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val main = openMainScreen("10000001")
        val voice = speak(main, openSearch(main), "Aspirin")
        // the dialog stays open and says it found nothing
        awaitUntil { shownTexts(voice.requireView()).containsAll(listOf("Meinten Sie:", "Keine Ergebnisse")) }
    }

    /** Says [words] into the voice input of [search]: Robolectric's microphone records nothing, so the test puts them there while it records. */
    private fun speak(main: MainActivity, search: View, words: String): VoiceInputDialog {
        search.findViewById<View>(R.id.action_voice_search).performClick()
        val voice = awaitFragment<VoiceInputDialog>(main, VoiceInputDialog::class.java.name)
        val record = voice.requireView().findViewById<View>(R.id.image_record)
        record.performClick()
        // The words are written only once the view model reports recording. The second click then
        // stops the recording.
        awaitUntil { ViewModelProvider(voice)[VoiceInputViewModel::class.java].isRecording.value == true }
        File(main.filesDir, "recording.m4a").writeText(words)
        record.performClick()
        return voice
    }

    /** Opens the drug search from "add" in my medicines. */
    private fun openSearch(main: MainActivity): View {
        clickDrawerItem(main, "Meine Medikamente")
        awaitUntil { shownTexts(main.window.decorView).contains("Hinzufügen") }
        // the user's taps put the phone in touch mode, where no field takes the focus before it is tapped
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        clickRow(main.window.decorView, "Hinzufügen")
        val search = awaitFragment<DialogFragment>(main, DrugSearchFragment::class.java.name).requireView()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return search
    }

    private fun <T> awaitFragment(main: androidx.fragment.app.FragmentActivity, tag: String): T {
        // The test waits for the fragment to be resumed, not just found, because requireView() and
        // the clicks need its created view.
        awaitUntil { main.supportFragmentManager.findFragmentByTag(tag)?.isResumed == true }
        // A wrong T fails with ClassCastException where the caller uses the result.
        @Suppress("UNCHECKED_CAST")
        return main.supportFragmentManager.findFragmentByTag(tag) as T
    }

    /** Opens the details screen that [main] started, as the system does, with [main] paused behind it. */
    private fun openStartedDetails(main: Activity): DrugDetailsActivity {
        var intent: android.content.Intent? = null
        awaitUntil { shadowOf(main).nextStartedActivity?.also { intent = it } != null }
        assertEquals(DrugDetailsActivity::class.java.name, intent!!.component?.className)
        // Robolectric only records a started activity and does not pause main, so this does what
        // the system would.
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, main, "performPause")
        // the phone has an id (the details screen's orders name it)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // setup() takes the details screen through create, start and resume until it is visible.
        return Robolectric.buildActivity(DrugDetailsActivity::class.java, intent).setup().get()
    }

    /** Back from a screen it opened, the system resumes [main]. */
    private fun resume(main: Activity) = ReflectionHelpers.callInstanceMethod<Unit>(
        Activity::class.java, main, "performResume", from(Boolean::class.javaPrimitiveType, false), from(String::class.java, "back")
    )

}
