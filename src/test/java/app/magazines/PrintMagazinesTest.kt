/*
 * Checks the print magazine preview and reserving a magazine from it by e-mail. The test waits
 * until the WebView has loaded HTML that names a magazine, then checks the request that delivered
 * it. It then feeds a reservation link to the page's WebViewClient twice. The first time, no name
 * is stored, so a dialog leads into the user data form, which is filled and saved. The second time
 * the link starts an e-mail to the pharmacy. The order matters: the mail only appears once the
 * name was saved in between.
 */
package app.magazines

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.settings.SettingsFragment
import app.settings.userdata.UserDataFragment
import com.squareup.picasso.PicassoProvider
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.StandInBackend
import norlator.mobile.wub.de.apothekeelixier.awaitUntil
import norlator.mobile.wub.de.apothekeelixier.clickDrawerItem
import norlator.mobile.wub.de.apothekeelixier.clickRow
import norlator.mobile.wub.de.apothekeelixier.forgetWorkManager
import norlator.mobile.wub.de.apothekeelixier.installMailApp
import norlator.mobile.wub.de.apothekeelixier.openMainScreen
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/**
 * The 1200dp-high screen keeps the drawer entries and form buttons laid out so they can be
 * clicked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class PrintMagazinesTest {

    @get:Rule
    val backend = StandInBackend()

    @Before
    fun setUp() {
        // Registers Picasso's content provider, which Robolectric does not start from the
        // manifest, so the library can find the app's context.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "de.wortundbildverlag.mobil.torvania.com.squareup.picasso")
    }

    @After
    fun tearDown() = forgetWorkManager()

    @Test
    fun theMagazinePreviewAsksForTheUsersNameAndThenReservesByMailToThePharmacy() {
        val main = openMainScreen("10000001")
        clickDrawerItem(main, "Bibliothek")
        clickDrawerItem(main, "Zeitschriften")

        // The WebView is looked up again on every check, because it may only appear once the
        // magazines screen is built.
        var page: WebView? = null
        awaitUntil {
            // The check reads the HTML last passed to loadDataWithBaseURL; while nothing is
            // loaded, orEmpty keeps the test waiting instead of failing.
            page = main.findViewById(R.id.magazinesWebView)
            "Apotheken Umschau" in page?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }.orEmpty()
        }
        // Takes the first recorded request whose path ends in /printMagazines, skipping the
        // earlier requests the main screen made.
        val request = generateSequence { backend.server.takeRequest(0, TimeUnit.SECONDS) }
            .mapNotNull { it.requestUrl }.first { it.encodedPath.endsWith("/printMagazines") }
        // The color parameter must be six hexadecimal digits, with either case allowed.
        assertTrue(request.toString(), request.queryParameter("color")!!.matches(Regex("[0-9A-Fa-f]{6}")))

        // a reservation needs the user's name, which is not given yet
        val link = "https://www.magazine-service.example/magazinreservation/au"
        // true means the app handles the reservation link itself instead of letting the WebView
        // load it.
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, link))
        val message = main.getString(R.string.magazine_error_dialog_body)
        var ask: AlertDialog? = null
        // Among all shown dialogs, the one whose message text equals the app's string resource is
        // the name prompt.
        awaitUntil { ShadowDialog.getShownDialogs().firstOrNull { (it as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text == message }.also { ask = it as AlertDialog? } != null }

        // "Weiter" opens my data; once the name is saved, the magazines are shown again in the open app
        ask!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var form: View? = null
        // The data form sits in a child fragment manager; the wait lasts until its next button is
        // enabled, so the fields are ready before they are filled.
        awaitUntil { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { it is UserDataFragment }?.view?.takeIf { it.findViewById<View>(R.id.button_next).isEnabled }.also { form = it } != null }
        for ((field, text) in listOf(R.id.call_to_action to "Erika Muster", R.id.name to "erika@example.org", R.id.email to "0171 2345678")) {
            // The ids stand as they are: each one wraps its own uiLimitedEditText, and that inner
            // field receives the text.
            form!!.findViewById<View>(field).findViewById<TextView>(R.id.uiLimitedEditText).text = text
        }
        clickRow(form!!, "Daten speichern")
        // Saving closes the settings screen; the app itself must stay open, which the check after
        // this one confirms.
        awaitUntil { main.supportFragmentManager.fragments.none { it is SettingsFragment } }
        assertFalse(main.isFinishing)

        // with the name in "my data", the link asks the pharmacy by e-mail for the magazine
        installMailApp(main)
        // The same link now starts an e-mail, because the name is stored.
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, link))
        var mail: Intent? = null
        awaitUntil { shadowOf(main).nextStartedActivity?.also { mail = it } != null }
        // The recipient is the pharmacy of customer number 10000001.
        assertArrayEquals(arrayOf("info@stern-apotheke.example"), mail!!.getStringArrayExtra(Intent.EXTRA_EMAIL))
        val body = mail!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The body must carry both the saved name and the magazine title in German quotation
        // marks.
        assertTrue(body, "Erika Muster" in body && "„Apotheken Umschau“" in body)
    }
}
