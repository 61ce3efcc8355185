/*
 * Tests two settings areas end to end. The first is the data backup: it is written to a file with
 * a password, then read back once with a wrong password and once with the right one. The second is
 * the drawer's feedback and about entries. pickDocument acts as the system document picker by
 * answering the app's request for a result with a temporary file. importWith starts the import,
 * picks that file and answers the password dialog that follows.
 */
package app.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.preference.PreferenceManager
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.backup.BackupInformationFragment
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.StandInBackend
import norlator.mobile.wub.de.apothekeelixier.awaitUntil
import norlator.mobile.wub.de.apothekeelixier.clickDrawerItem
import norlator.mobile.wub.de.apothekeelixier.clickRow
import norlator.mobile.wub.de.apothekeelixier.forgetWorkManager
import norlator.mobile.wub.de.apothekeelixier.installMailApp
import norlator.mobile.wub.de.apothekeelixier.openMainScreen
import norlator.mobile.wub.de.apothekeelixier.showScreen
import norlator.mobile.wub.de.apothekeelixier.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class SettingsTest {

    @get:Rule
    val backend = StandInBackend()

    /**
     * Gives the backup test a fresh file to receive the export; it is deleted after each test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun tearDown() = forgetWorkManager()

    @Test
    fun aBackupWrittenWithAPasswordIsEncryptedAndComesBackOnlyWithThatPassword() {
        val main = openMainScreen("10000001")
        val prefs = PreferenceManager.getDefaultSharedPreferences(main)
        // Known data before the export, so a later import can be told apart from the current
        // state.
        prefs.edit().putString("user:data", """{"firstName":"Erika"}""").commit()
        clickDrawerItem(main, "Einstellungen")
        clickDrawerItem(main, "Datensicherung")
        awaitUntil { main.findViewById<View>(R.id.uiDataExportPasswordInput) != null }
        // Both inputs hold the same limited edit text inside different containers, so each is
        // found through its parent.
        main.findViewById<View>(R.id.uiDataExportFileName).findViewById<EditText>(R.id.uiLimitedEditText).setText("sicherung")
        main.findViewById<View>(R.id.uiDataExportPasswordInput).findViewById<EditText>(R.id.uiLimitedEditText).setText("geheim1")
        main.findViewById<View>(R.id.uiDataExportButton).performClick()
        // the backup information comes first
        var information: View? = null
        awaitUntil { main.supportFragmentManager.fragments.firstNotNullOfOrNull { (it as? BackupInformationFragment)?.view }.also { information = it } != null }
        information!!.findViewById<View>(R.id.ok_button).performClick()
        val backup = folder.newFile("sicherung")
        // The export is written into the temporary file that the picker answers with.
        pickDocument(main, Intent.ACTION_CREATE_DOCUMENT, backup)
        awaitUntil { ShadowToast.getTextOfLatestToast() == "Die Daten wurden exportiert." }
        // A plain ZIP archive starts with the bytes PK, and a backup with a password must not look
        // like one; copyOf pads with zeros if the file is shorter than two bytes.
        assertNotEquals("PK", String(backup.readBytes().copyOf(2)))

        // Changed data, so the failed import can be seen to leave it as it is.
        prefs.edit().putString("user:data", """{"firstName":"Max"}""").commit()
        importWith(main, backup, "falsch1")
        awaitUntil { ShadowToast.getTextOfLatestToast() == "Die Daten konnten nicht importiert werden." }
        // The wrong password must not overwrite anything.
        assertEquals("""{"firstName":"Max"}""", prefs.getString("user:data", null))

        importWith(main, backup, "geheim1")
        awaitUntil { prefs.getString("user:data", null) == """{"firstName":"Erika"}""" }
        awaitUntil { ShadowToast.getTextOfLatestToast() == "Die Daten wurden importiert." }
    }

    @Test
    fun feedbackIsMailedToTheAppsAddressAndAboutTheAppLeadsToTheLicences() {
        val main = openMainScreen("10000001")
        installMailApp(main)
        clickDrawerItem(main, "Einstellungen")

        clickDrawerItem(main, "Feedback")
        // The feedback entry starts the mail activity at once; its recipient array must hold
        // exactly one address.
        val mail = shadowOf(main).nextStartedActivity
        assertArrayEquals(arrayOf("feedback@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))

        clickDrawerItem(main, "Über die App")
        awaitUntil { main.findViewById<View>(R.id.aboutLicensesLink) != null }
        assertTrue(showScreen(main).any { it.startsWith("Apotheke Elixier, Version 9.6.3.") })
        clickRow(main.findViewById<View>(R.id.aboutLicensesLink).rootView, "Open-Source-Lizenzen")
        // The licence row must start the library's licence list activity.
        assertEquals(OssLicensesMenuActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    private fun importWith(main: MainActivity, backup: java.io.File, password: String) {
        // Remembers the dialogs shown before, including those of an earlier import, so only a
        // dialog this call opens counts as the password dialog.
        val shown = ShadowDialog.getShownDialogs().toSet()
        main.findViewById<View>(R.id.uiDataImportButton).performClick()
        pickDocument(main, Intent.ACTION_OPEN_DOCUMENT, backup)
        var dialog: AlertDialog? = null
        // Takes the newest new dialog that is still showing; it must be an AlertDialog, or the
        // cast fails.
        awaitUntil { ShadowDialog.getShownDialogs().lastOrNull { it !in shown && it.isShowing }?.also { dialog = it as AlertDialog } != null }
        dialog!!.findViewById<EditText>(R.id.uiLimitedEditText)!!.setText(password)
        dialog!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /** The system's document picker: the user picks [file] for the [action] the app asked for. */
    private fun pickDocument(main: MainActivity, action: String, file: java.io.File) {
        var request: Intent? = null
        // Peeks first, so the wait only ends on a request with the wanted action.
        awaitUntil { shadowOf(main).peekNextStartedActivityForResult()?.intent?.takeIf { it.action == action }?.also { request = it } != null }
        // Takes the request off the queue, so a later pickDocument does not answer the same
        // request again.
        shadowOf(main).nextStartedActivityForResult
        // The picked file comes back as a file URI in the result's data.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }
}
