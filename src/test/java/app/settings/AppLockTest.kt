/*
 * Exercises the app lock under Robolectric. Each test first turns on the PIN 1234 through the
 * drawer's settings, then either simulates a return after more than 30 seconds or changes the
 * lock's settings, and checks what the app shows. comeBackAfter stops and restarts the screen's
 * controller and rewinds LAST_USER_INTERACTION in the default preferences, which also hold the
 * checked CURRENT_STRATEGY_KEY. tearDown resets the startup library's and process lifecycle's
 * singletons so each test starts from a fresh process state.
 */
package app.settings

import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import app.pin.dialog.PinEnterDialog
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.awaitUntil
import norlator.mobile.wub.de.apothekeelixier.clickDrawerItem
import norlator.mobile.wub.de.apothekeelixier.forgetWorkManager
import norlator.mobile.wub.de.apothekeelixier.startMainScreen
import norlator.mobile.wub.de.apothekeelixier.StandInBackend
import norlator.mobile.wub.de.apothekeelixier.ui.StopActivity
import norlator.mobile.wub.de.apothekeelixier.ui.main.MainActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class AppLockTest {

    @get:Rule
    val backend = StandInBackend()

    /**
     * This runs before each test body, so the tests that want a sensor or an enrolment error
     * reconfigure the same biometric shadow afterwards.
     */
    @Before
    fun setUp() {
        // the manifest's startup provider, which Robolectric leaves to the test, follows the app into the background
        Robolectric.setupContentProvider(InitializationProvider::class.java, "de.wortundbildverlag.mobil.torvania.androidx-startup")
        // a phone without a fingerprint sensor: the PIN is asked for directly
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java))
            .setCanAuthenticate(false)
    }

    @After
    fun tearDown() {
        forgetWorkManager()
        // the startup library and the process lifecycle are one for all tests: they forget this test's app and screens
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val owner = ProcessLifecycleOwner.get()
        // These are the values of a process with nothing started, so the next test's first start
        // counts as the app coming to the foreground. The fields are private, and a renamed one
        // makes getDeclaredField throw NoSuchFieldException.
        for ((name, value) in listOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true)) {
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        }
    }

    @Test
    fun aPinSetInTheSettingsLocksTheAppWhenItComesBackAfterHalfAMinute() {
        val screen = startMainScreen("10000001")
        val main = screen.get()
        // This must come before comeBackAfter, whose !! fails when LAST_USER_INTERACTION is
        // missing from the preferences.
        setPin(main)

        // the app goes to the background, and the user comes back more than 30 seconds later
        comeBackAfter(screen, 31)

        var lock: PinEnterDialog? = null
        awaitUntil { main.supportFragmentManager.fragments.firstNotNullOfOrNull { it as? PinEnterDialog }.also { lock = it } != null }
        // 9999 is not the PIN set by setPin, so the dialog stays added; 1234 is, and entering it
        // removes the dialog.
        enterPin(lock!!.requireView(), "9999")
        assertTrue(lock!!.isAdded)
        enterPin(lock!!.requireView(), "1234")
        assertFalse(lock!!.isAdded)
    }

    @Test
    fun afterTenWrongPinsTheResetOfTheDataCanStillBeDeclined() {
        val screen = startMainScreen("10000001")
        val main = screen.get()
        val prefs = setPin(main)
        comeBackAfter(screen, 31)
        var lock: PinEnterDialog? = null
        awaitUntil { main.supportFragmentManager.fragments.firstNotNullOfOrNull { it as? PinEnterDialog }.also { lock = it } != null }
        // Ten wrong entries in a row bring up the reset button, whose id is resendButton.
        repeat(10) { enterPin(lock!!.requireView(), "9999") }
        val reset = lock!!.requireView().findViewById<View>(R.id.resendButton)
        awaitUntil { reset.isShown }
        reset.performClick()
        idle()
        // The reset asks for confirmation in an AlertDialog, the latest dialog shown, and its
        // negative button declines.
        val no = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(no.isShown)
        no.performClick()
        idle()
        assertEquals("PIN", prefs.getString("CURRENT_STRATEGY_KEY", null))
        assertTrue(lock!!.isAdded)
    }

    @Test
    fun withAFingerprintTheLockOpensByTouch() {
        // Overrides the sensorless setup of setUp, so the lock shows a biometric prompt instead of
        // asking for the PIN.
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java))
            .setCanAuthenticate(true)
        val screen = startMainScreen("10000001")
        val main = screen.get()
        setPin(main)
        comeBackAfter(screen, 31)
        awaitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        awaitUntil { main.supportFragmentManager.fragments.none { it is PinEnterDialog } }
    }

    @Test
    fun withASensorButNoFingerprintTheLockOffersToSetOneUpAndThenAsksForThePin() {
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java))
            .setAuthenticatorType(BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED)
        val screen = startMainScreen("10000001")
        val main = screen.get()
        setPin(main)
        comeBackAfter(screen, 31)
        var prompt: AlertDialog? = null
        // The as? cast skips a latest dialog that is missing or not an AlertDialog, and only a
        // showing one is kept.
        awaitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }.also { prompt = it } != null }
        assertEquals(main.getString(R.string.security_touch_init_prompt), prompt!!.findViewById<TextView>(android.R.id.message)!!.text)
        // Back does not pass the lock: the prompt waits for an answer
        prompt!!.onBackPressed()
        idle()
        assertTrue(prompt!!.isShowing)
        // Declining to set up a fingerprint falls back to the PIN dialog. It counts once its view
        // exists, not merely when it is added.
        prompt!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        awaitUntil { main.supportFragmentManager.fragments.any { it is PinEnterDialog && it.view != null } }
    }

    @Test
    fun cancellingTheLockClosesTheApp() {
        val screen = startMainScreen("10000001")
        val main = screen.get()
        setPin(main)
        comeBackAfter(screen, 31)
        awaitUntil { main.supportFragmentManager.fragments.any { it is PinEnterDialog && it.view != null } }
        main.supportFragmentManager.fragments.first { it is PinEnterDialog }.requireView().findViewById<View>(R.id.cancelButton).performClick()
        idle()
        // nextStartedActivity takes the oldest start intent not yet read off the shadow's queue.
        val stop = shadowOf(main).nextStartedActivity
        assertEquals(StopActivity::class.java.name, stop.component!!.className)
        // The infix and binds tighter than !=, so the flags are masked first. A nonzero result
        // means the task is cleared as StopActivity starts.
        assertTrue(stop.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun switchingTheLockOffAsksForThePinFirst() {
        val main = startMainScreen("10000001").get()
        val prefs = setPin(main)
        main.findViewById<View>(R.id.security_enable_switch).performClick()
        idle()
        var check: PinEnterDialog? = null
        awaitUntil { main.supportFragmentManager.fragments.firstNotNullOfOrNull { it as? PinEnterDialog }.also { check = it } != null }
        enterPin(check!!.requireView(), "1234")
        assertEquals("NONE", prefs.getString("CURRENT_STRATEGY_KEY", null))
        assertFalse((main.findViewById<View>(R.id.security_enable_switch) as CompoundButton).isChecked)
        // switched on again, the lock is set anew
        switchOnWithPin(main, "5678")
    }

    @Test
    fun changingThePinForAPatternAsksForThePinFirst() {
        val main = startMainScreen("10000001").get()
        val prefs = setPin(main)
        main.findViewById<View>(R.id.security_option_pattern).performClick()
        idle()
        var check: PinEnterDialog? = null
        awaitUntil { main.supportFragmentManager.fragments.firstNotNullOfOrNull { it as? PinEnterDialog }.also { check = it } != null }
        enterPin(check!!.requireView(), "1234")
        // the new pattern, drawn twice: along the top row and down to the middle of the right column
        awaitUntil { (main.findViewById<View>(R.id.patternView)?.width ?: 0) > 0 }
        // Draws one stroke after the other. idleFor moves the looper clock a second, so delayed
        // work after a stroke runs before the next stroke.
        repeat(2) {
            drawPattern(main.findViewById(R.id.patternView), 0, 1, 2, 5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        assertEquals("PATTERN", prefs.getString("CURRENT_STRATEGY_KEY", null))
    }

    /** Draws a stroke over the dots (0 to 8, row by row) of the 3 x 3 grid of [view]. */
    private fun drawPattern(view: View, vararg dots: Int) {
        // The grid is a square of three cells a side, fitted into the padded area and centred in
        // it. Example: a 900 x 1200 view without padding gives cell 300, left 0 and top (1200 -
        // 900) / 2 = 150. Dot 5 (column 5 % 3 = 2, row 5 / 3 = 1) is then touched at x = 2.5 × 300
        // = 750 and y = 150 + 1.5 × 300 = 600.
        val cell = minOf(view.width - view.paddingLeft - view.paddingRight, view.height - view.paddingTop - view.paddingBottom) / 3f
        val left = view.paddingLeft + (view.width - view.paddingLeft - view.paddingRight - 3 * cell) / 2
        val top = view.paddingTop + (view.height - view.paddingTop - view.paddingBottom - 3 * cell) / 2
        dots.forEachIndexed { i, dot ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, left + (dot % 3 + 0.5f) * cell, top + (dot / 3 + 0.5f) * cell, 0))
        }
        // The stroke ends with UP on the last dot. [dots] must not be empty, as last() throws on
        // an empty array.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, left + (dots.last() % 3 + 0.5f) * cell, top + (dots.last() / 3 + 0.5f) * cell, 0))
    }

    /** Sets the PIN 1234 in the settings of [main], as a user does, and returns the preferences that keep it. */
    private fun setPin(main: MainActivity): SharedPreferences {
        clickDrawerItem(main, "Einstellungen")
        clickDrawerItem(main, "PIN-Schutz")
        awaitUntil { main.findViewById<View>(R.id.security_enable_switch) != null }
        return switchOnWithPin(main, "1234")
    }

    /** Switches the lock on in the security settings shown in [main] and sets [pin] as its PIN. */
    private fun switchOnWithPin(main: MainActivity, pin: String): SharedPreferences {
        // Tapping the switch brings up a dialog whose positive button, pressed next, accepts
        // turning the lock on.
        main.findViewById<View>(R.id.security_enable_switch).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        main.findViewById<View>(R.id.security_option_pin).performClick()
        idle()
        // The PIN is entered twice and searched for in the whole window, since no dialog reference
        // is held here. The strategy check below shows both entries were taken.
        repeat(2) { enterPin(main.window.decorView, pin) }
        val prefs = PreferenceManager.getDefaultSharedPreferences(main)
        assertEquals("PIN", prefs.getString("CURRENT_STRATEGY_KEY", null))
        return prefs
    }

    /** Sends the app to the background and brings it back [seconds] later. */
    private fun comeBackAfter(screen: ActivityController<MainActivity>, seconds: Long) {
        screen.pause().stop()
        // ProcessLifecycleOwner sends its pause and stop events after a short delay, so a second
        // of looper time lets them through before the timestamp is rewound.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val prefs = PreferenceManager.getDefaultSharedPreferences(screen.get())
        val left = prefs.getString("LAST_USER_INTERACTION", null)!!.toLong()
        // The stored value is read as a number and lowered by [seconds]; for example, 1000 with 31
        // becomes 969. commit writes it at once, before the screen is started again.
        prefs.edit().putString("LAST_USER_INTERACTION", (left - seconds).toString()).commit()
        screen.start().resume()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun enterPin(root: View, pin: String) {
        awaitUntil { root.findViewById<EditText>(R.id.pinField) != null }
        // Only the text is set and no button is pressed, so the tests rely on the screen acting on
        // the change. idle runs that before returning.
        root.findViewById<EditText>(R.id.pinField).setText(pin)
        idle()
    }
}
