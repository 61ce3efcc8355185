package norlator.mobile.wub.de.apothekeelixier.ui.start

import android.content.Intent
import android.preference.PreferenceManager
import androidx.fragment.app.Fragment
import app.melrerel.NoPharmacyDialogFragment
import norlator.mobile.wub.de.apothekeelixier.App
import norlator.mobile.wub.de.apothekeelixier.awaitUntil
import norlator.mobile.wub.de.apothekeelixier.dagger.application.network.BackendUrls
import norlator.mobile.wub.de.apothekeelixier.forgetWorkManager
import norlator.mobile.wub.de.apothekeelixier.showScreen
import norlator.mobile.wub.de.apothekeelixier.modules.onboarding.OnboardingActivity
import norlator.mobile.wub.de.apothekeelixier.ui.main.MainActivity
import norlator.mobile.wub.de.apothekeelixier.ui.pharmacysearch.PharmacySearchActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.PharmacyBackend
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {

    companion object {
        private val backend = PharmacyBackend()

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendUrls.host = backend.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            backend.shutdown()
            BackendUrls.host = null
        }
    }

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
    fun aChosenPharmacyIsLoadedAndTheOnboardingShownBeforeTheMainScreen() {
        storePharmacy("10000001")
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()

        assertEquals(OnboardingActivity::class.java.name, nextScreen(activity).component?.className)
        val paths = generateSequence { backend.server.takeRequest(0, TimeUnit.SECONDS) }.map { it.path }.toList()
        assertTrue(paths.toString(), "/avo/v4/pharmacies/10000001" in paths)
    }

    @Test
    fun aPharmacyTheBackendDoesNotKnowLeadsToTheNoPharmacyDialog() {
        storePharmacy("99999999")
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()

        var dialog: Fragment? = null
        awaitUntil { activity.supportFragmentManager.findFragmentByTag(NoPharmacyDialogFragment::class.java.name).also { dialog = it } != null }
        showScreen(activity, dialog!!.requireView())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aChosenPharmacyWithTheOnboardingSeenOpensTheMainScreenWithItsDrawer() {
        storePharmacy("10000001")
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("KEY_IS_ONBOARDING_SHOWN", true).commit()
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val intent = nextScreen(start)
        assertEquals(MainActivity::class.java.name, intent.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        awaitUntil { main.pageHost.displayedChild == 1 }
        val drawerTexts = showScreen(main)
        for (item in listOf("Startseite", "Notdienst", "Meine Medikamente", "Erinnerungen", "Wechselwirkungs-Check")) {
            assertTrue(drawerTexts.toString(), item in drawerTexts)
        }
    }

    private fun storePharmacy(customerNumber: String) {
        RuntimeEnvironment.getApplication().getSharedPreferences("pharmacy", 0).edit()
            .putString("KEY_PHARMACY_SETUP_OBJECT", """{"customerNumber": "$customerNumber"}""").commit()
    }

    private fun nextScreen(activity: StartActivity): Intent {
        var next: Intent? = null
        awaitUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next!!
    }
}
