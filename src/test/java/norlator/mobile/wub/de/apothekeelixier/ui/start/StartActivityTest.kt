package norlator.mobile.wub.de.apothekeelixier.ui.start

import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import de.wortundbildverlag.mobil.torvania.R
import androidx.fragment.app.Fragment
import app.melrerel.NoPharmacyDialogFragment
import norlator.mobile.wub.de.apothekeelixier.App
import norlator.mobile.wub.de.apothekeelixier.awaitUntil
import norlator.mobile.wub.de.apothekeelixier.dagger.application.network.BackendUrls
import norlator.mobile.wub.de.apothekeelixier.forgetWorkManager
import norlator.mobile.wub.de.apothekeelixier.openDrawer
import norlator.mobile.wub.de.apothekeelixier.showScreen
import norlator.mobile.wub.de.apothekeelixier.storePharmacy
import norlator.mobile.wub.de.apothekeelixier.modules.onboarding.OnboardingActivity
import norlator.mobile.wub.de.apothekeelixier.ui.main.MainActivity
import norlator.mobile.wub.de.apothekeelixier.ui.pharmacysearch.PharmacySearchActivity
import norlator.mobile.wub.de.apothekeelixier.StandInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.PharmacyBackend
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {

    @get:Rule
    val backend = StandInBackend()

    @After
    fun tearDown() = forgetWorkManager()

    @Test
    fun firstStartGoesFromTheSplashScreenToThePharmacySearch() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        showScreen(activity)

        assertEquals(PharmacySearchActivity::class.java.name, nextScreen(activity).component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aChosenPharmacyIsLoadedAndTheOnboardingShownOnceBeforeTheMainScreen() {
        storePharmacy("10000001")
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()

        val intent = nextScreen(activity)
        assertEquals(OnboardingActivity::class.java.name, intent.component?.className)
        // Drains every recorded request without blocking, to check that the stored pharmacy was
        // fetched by its customer number.
        val paths = generateSequence { backend.server.takeRequest(0, TimeUnit.SECONDS) }.map { it.path }.toList()
        assertTrue(paths.toString(), "/avo/v4/pharmacies/10000001" in paths)

        // the tour is shown once: skipping it goes on to the main screen
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
        showScreen(onboarding)
        // Skipping from the first page must both start MainActivity and store the onboarding flag
        // that startMainScreen sets by hand.
        onboarding.findViewById<View>(R.id.onboardingPageButton).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component?.className)
        assertTrue(PreferenceManager.getDefaultSharedPreferences(onboarding).getBoolean("KEY_IS_ONBOARDING_SHOWN", false))
    }

    @Test
    fun aPharmacyTheBackendDoesNotKnowLeadsToTheNoPharmacyDialog() {
        // A customer number for which the test name expects the backend to know no pharmacy.
        storePharmacy("99999999")
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()

        var dialog: Fragment? = null
        // The dialog is looked up by the tag formed from its class name; the wait covers the
        // asynchronous pharmacy lookup.
        awaitUntil { activity.supportFragmentManager.findFragmentByTag(NoPharmacyDialogFragment::class.java.name).also { dialog = it } != null }
        showScreen(activity, dialog!!.requireView())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun anAppVersionThatTheBackendNoLongerServesIsAskedToBeUpdated() {
        // A second server demanding app version 10.0.0 or later replaces the rule's host; the rule
        // still resets the host to null after the test, but it does not stop this server.
        val newer = PharmacyBackend(minimumAppVersion = "10.0.0")
        BackendUrls.host = newer.start()
        storePharmacy("10000001")
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()

        var message: CharSequence? = null
        // Polls until the latest dialog is an AlertDialog whose message view has text, keeping
        // that text for the check.
        awaitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text.also { message = it } != null }
        assertEquals(activity.getString(R.string.app_upgrade_required_message), message.toString())
        newer.shutdown()
    }

    @Test
    fun aChosenPharmacyWithTheOnboardingSeenOpensTheMainScreenWithItsDrawer() {
        storePharmacy("10000001")
        // With the onboarding marked as seen, the next screen must be MainActivity rather than
        // OnboardingActivity.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("KEY_IS_ONBOARDING_SHOWN", true).commit()
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val intent = nextScreen(start)
        assertEquals(MainActivity::class.java.name, intent.component?.className)

        // Builds the main screen from the exact intent StartActivity sent, so any extras that it
        // carries arrive.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Child 1 of pageHost is the state startMainScreen also waits for, reached once the
        // pharmacy is loaded.
        awaitUntil { main.pageHost.displayedChild == 1 }
        openDrawer(main)
        val drawerTexts = showScreen(main)
        for (item in listOf("Startseite", "Notdienst", "Meine Medikamente", "Erinnerungen", "Wechselwirkungs-Check")) {
            assertTrue(drawerTexts.toString(), item in drawerTexts)
        }
    }

    /**
     * Polls until the activity has started another one and returns that intent; Robolectric's
     * nextStartedActivity removes it, so a later call would see only a later start.
     */
    private fun nextScreen(activity: StartActivity): Intent {
        var next: Intent? = null
        awaitUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next!!
    }
}
