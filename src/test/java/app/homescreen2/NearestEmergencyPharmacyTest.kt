/*
 * Robolectric tests of the home screen's emergency tile while the customer's own pharmacy has no
 * opening hours. tapTheTileAndAnswer taps the tile, builds the permission screen from the intent
 * the tap recorded, and answers its request. The first test allows the request. It expects the
 * tile, back on the home screen, to name the nearest pharmacy on duty, and the search to carry the
 * phone's position. The second test refuses the request and expects the tile to stay empty while
 * the location text is shown.
 */
package app.homescreen2

import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import com.karumi.dexter.DexterActivity
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.StandInBackend
import norlator.mobile.wub.de.apothekeelixier.awaitUntil
import norlator.mobile.wub.de.apothekeelixier.clickDrawerItem
import norlator.mobile.wub.de.apothekeelixier.forgetWorkManager
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind
import norlator.mobile.wub.de.apothekeelixier.openMainScreen
import norlator.mobile.wub.de.apothekeelixier.placePhoneAt
import norlator.mobile.wub.de.apothekeelixier.showScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.PHARMACIES
import standin.backend.PharmacyBackend
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class NearestEmergencyPharmacyTest {

    // Stern-Apotheke keeps no opening hours here: it is closed whenever the test runs
    @get:Rule
    val backend = StandInBackend(PharmacyBackend(PHARMACIES.map {
        // copy keeps every other field, so only the pharmacy with this customer number loses its
        // hours; the rest of the list passes unchanged.
        if (it.customerNumber == "10000001") it.copy(weekdayHours = emptyList(), saturdayHours = emptyList()) else it
    }))

    @After
    fun tearDown() = forgetWorkManager()

    @Test
    fun whileMyPharmacyIsClosedTheEmergencyTileShowsTheNearestPharmacyOnDutyOnceTheLocationIsAllowed() {
        placePhoneAt(48.1340, 11.6010)
        val main = openMainScreen("10000001")
        tapTheTileAndAnswer(main, allow = true)

        // back on the home screen the tile names the pharmacy on duty nearest to the phone
        clickDrawerItem(main, "Startseite")
        // body stays empty while the tile text is missing or hidden, so this waits for the text to
        // show.
        awaitUntil { body(main).isNotEmpty() }
        assertEquals("Rosen-Apotheke am Markt\nAm Markt 3\n81667 München\nTel.: 089 3000001", body(main))
        // last() takes the most recent emergency search, because unlike with single(), more than
        // one may have been sent.
        val search = generateSequence { backend.server.takeRequest(0, TimeUnit.SECONDS) }
            .mapNotNull { it.requestUrl?.takeIf { url -> url.encodedPath.endsWith("emergencyPharmacies") } }
            .last()
        assertEquals(listOf("48.134", "11.601"), listOf("latitude", "longitude").map { search.queryParameter(it) })
    }

    @Test
    fun refusingTheLocationLeavesTheTileEmptyAndSaysWhatTheLocationIsFor() {
        val main = openMainScreen("10000001")
        tapTheTileAndAnswer(main, allow = false)

        awaitUntil { showScreen(main).contains(main.getString(R.string.permission_location)) }
        // An empty string means the tile text is missing, hidden or blank.
        assertEquals("", body(main))
    }

    /** Taps the emergency tile once it is there and answers the permission request it makes. */
    private fun tapTheTileAndAnswer(main: Activity, allow: Boolean) {
        var tile: View? = null
        awaitUntil { main.window.decorView.findViewWithTag<View>(WidgetKind.EMERGENCY)?.also { tile = it } != null }
        tile!!.performClick()
        // The tile's click recorded the start of Dexter's permission screen; building it from that
        // intent makes its request readable.
        val ask = Robolectric.buildActivity(DexterActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val asked = shadowOf(ask.get()).lastRequestedPermission
        // Only an allowed request is granted in the application's shadow, so later permission
        // checks agree with the answer.
        if (allow) shadowOf(main.application).grantPermissions(*asked.requestedPermissions)
        val answer = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Every permission gets the same answer; PERMISSION_GRANTED is 0 and PERMISSION_DENIED is
        // -1.
        ask.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { answer })
        // The permission screen is taken down through pause, stop and destroy before the test goes
        // on with main.
        ask.pause().stop().destroy()
    }

    /**
     * takeIf(isShown) turns hidden text into an empty string, as a missing tile or text view does.
     */
    private fun body(main: Activity) = main.window.decorView.findViewWithTag<View>(WidgetKind.EMERGENCY)
        ?.findViewById<TextView>(R.id.hs_widget_body_text)?.takeIf { it.isShown }?.text?.toString().orEmpty()
}
