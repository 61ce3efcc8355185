package norlator.mobile.wub.de.apothekeelixier.ui.start

import android.content.Intent
import android.os.Looper
import norlator.mobile.wub.de.apothekeelixier.App
import norlator.mobile.wub.de.apothekeelixier.ui.pharmacysearch.PharmacySearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import norlator.mobile.wub.de.apothekeelixier.forgetWorkManager
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {

    @After
    fun tearDown() = forgetWorkManager()

    @Test
    fun firstStartGoesFromTheSplashScreenToThePharmacySearch() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()

        val next = awaitStartedActivity(activity)

        assertEquals(PharmacySearchActivity::class.java.name, next.component?.className)
        assertTrue(activity.isFinishing)
    }

    /** The start work runs on Rx's io threads and comes back through the main looper. */
    private fun awaitStartedActivity(activity: StartActivity): Intent {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no screen followed the splash screen")
    }
}
