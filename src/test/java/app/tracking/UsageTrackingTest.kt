/*
 * Tests the main screen's tracking consent. With one pharmacy the app asks once and stores a yes;
 * with another, an earlier yes is taken back at start. Both tests read the app's
 * TRACKING_PREFERENCES file, which holds the consent flag and the flag that the prompt was shown.
 */
package app.tracking

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import norlator.mobile.wub.de.apothekeelixier.StandInBackend
import norlator.mobile.wub.de.apothekeelixier.awaitUntil
import norlator.mobile.wub.de.apothekeelixier.forgetWorkManager
import norlator.mobile.wub.de.apothekeelixier.openMainScreen
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class UsageTrackingTest {

    @get:Rule
    val backend = StandInBackend()

    @After
    fun tearDown() = forgetWorkManager()

    @Test
    fun theMainScreenAsksOnceWhetherUsageMayBeTrackedAndRemembersTheYes() {
        // the build names no Firebase project: the test gives Firebase the app its provider would start (no analytics id: nothing is sent)
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), FirebaseOptions.Builder().setApplicationId("1:1:android:1").build())
        val main = openMainScreen("10000001")
        // the pharmacy allows tracking: after the other questions of the main screen, the app asks for consent
        var question: AlertDialog? = null
        // Each pass looks for the consent question among the showing alerts. Until it appears,
        // every other showing alert is answered: with its negative button where that is shown,
        // otherwise with its positive one. let { false } then keeps the wait going.
        awaitUntil {
            val shown = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().filter { it.isShowing }
            shown.firstOrNull { it.findViewById<TextView>(android.R.id.message)?.text?.startsWith("Dürfen wir anonyme Nutzungsdaten") == true }
                ?.also { question = it } != null ||
                shown.onEach { d -> d.getButton(DialogInterface.BUTTON_NEGATIVE).takeIf { it.isShown }?.performClick() ?: d.getButton(DialogInterface.BUTTON_POSITIVE).performClick() }.let { false }
        }
        // A yes must set both flags; the wait allows them to be written after the click.
        question!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val prefs = main.getSharedPreferences("TRACKING_PREFERENCES", Context.MODE_PRIVATE)
        awaitUntil { prefs.getBoolean("KEY_TRACKING_ENABLED", false) && prefs.getBoolean("KEY_TRACKING_PROMPT_SHOWN", false) }
    }

    @Test
    fun aConsentGivenEarlierIsWithdrawnOnTheStartWhereThePharmacyNoLongerAllowsTracking() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("TRACKING_PREFERENCES", Context.MODE_PRIVATE)
        // Consent and prompt are both stored as done before the app starts, as after an earlier
        // yes.
        prefs.edit().putBoolean("KEY_TRACKING_ENABLED", true).putBoolean("KEY_TRACKING_PROMPT_SHOWN", true).commit()
        // the Linden-Apotheke does not track its app's use
        openMainScreen("10000002")
        // Only the consent flag is checked; the default of true makes a missing key count as not
        // withdrawn.
        awaitUntil { !prefs.getBoolean("KEY_TRACKING_ENABLED", true) }
    }
}
