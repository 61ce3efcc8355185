package app.settings

import android.content.DialogInterface
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.startup.InitializationProvider
import app.pin.dialog.PinEnterDialog
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.awaitUntil
import norlator.mobile.wub.de.apothekeelixier.clickDrawerItem
import norlator.mobile.wub.de.apothekeelixier.forgetWorkManager
import norlator.mobile.wub.de.apothekeelixier.startMainScreen
import norlator.mobile.wub.de.apothekeelixier.StandInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class AppLockTest {

    @get:Rule
    val backend = StandInBackend()

    @Before
    fun setUp() {
        // the manifest's startup provider, which Robolectric leaves to the test, follows the app into the background
        Robolectric.setupContentProvider(InitializationProvider::class.java, "de.wortundbildverlag.mobil.torvania.androidx-startup")
        // a phone without a fingerprint sensor: the PIN is asked for directly
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java))
            .setCanAuthenticate(false)
    }

    @After
    fun tearDown() = forgetWorkManager()

    @Test
    fun aPinSetInTheSettingsLocksTheAppWhenItComesBackAfterHalfAMinute() {
        val screen = startMainScreen("10000001")
        val main = screen.get()
        clickDrawerItem(main, "Einstellungen")
        clickDrawerItem(main, "PIN-Schutz")
        awaitUntil { main.findViewById<View>(R.id.security_enable_switch) != null }
        main.findViewById<View>(R.id.security_enable_switch).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        main.findViewById<View>(R.id.security_option_pin).performClick()
        idle()
        repeat(2) { enterPin(main.window.decorView, "1234") }
        val prefs = PreferenceManager.getDefaultSharedPreferences(main)
        assertEquals("PIN", prefs.getString("CURRENT_STRATEGY_KEY", null))

        // the app goes to the background, and the user comes back more than 30 seconds later
        screen.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val left = prefs.getString("LAST_USER_INTERACTION", null)!!.toLong()
        prefs.edit().putString("LAST_USER_INTERACTION", (left - 31).toString()).commit()
        screen.start().resume()

        var lock: PinEnterDialog? = null
        awaitUntil { main.supportFragmentManager.fragments.firstNotNullOfOrNull { it as? PinEnterDialog }.also { lock = it } != null }
        enterPin(lock!!.requireView(), "9999")
        assertTrue(lock!!.isAdded)
        enterPin(lock!!.requireView(), "1234")
        assertFalse(lock!!.isAdded)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun enterPin(root: View, pin: String) {
        awaitUntil { root.findViewById<EditText>(R.id.pinField) != null }
        root.findViewById<EditText>(R.id.pinField).setText(pin)
        idle()
    }
}
