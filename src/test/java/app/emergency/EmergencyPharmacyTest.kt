/*
 * Robolectric tests of the emergency pharmacy screen, run against the backend rule on a tall
 * h1200dp screen. The tests cover a search by town, a search near the phone after the location
 * permission is answered, and a tap on a map marker. Each test opens the main screen for the same
 * customer number and picks the drawer item. It then waits for the list or the map, reads the
 * rows, and drains the requests the server recorded to check the query it got. The details screen
 * is built by hand from the intent the main screen recorded as started, and its first texts are
 * compared.
 */
package app.emergency

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.awaitUntil
import norlator.mobile.wub.de.apothekeelixier.clickDrawerItem
import norlator.mobile.wub.de.apothekeelixier.forgetWorkManager
import norlator.mobile.wub.de.apothekeelixier.openMainScreen
import norlator.mobile.wub.de.apothekeelixier.placePhoneAt
import norlator.mobile.wub.de.apothekeelixier.showScreen
import norlator.mobile.wub.de.apothekeelixier.ui.EmergencyDetailsPharmacyActivity
import norlator.mobile.wub.de.apothekeelixier.StandInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity.PermissionsRequest
import standin.maps.CameraUpdateHost
import standin.maps.MapsHost
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class EmergencyPharmacyTest {

    @get:Rule
    val backend = StandInBackend()

    @After
    fun tearDown() = forgetWorkManager()

    @Test
    fun searchByTownListsThePharmaciesOnDutyThereTodayAndOpensTheirDetails() {
        val main = openMainScreen("10000001")
        clickDrawerItem(main, "Notdienst")
        // The views below are looked up with findViewById, which gives null until the screen is in
        // place, so the test waits for the search field first.
        awaitUntil { main.findViewById<View>(R.id.uiEmergencySearchInput) != null }
        main.findViewById<View>(R.id.uiEmergencyViewModeToggle).performClick()
        main.findViewById<EditText>(R.id.uiEmergencySearchInput).apply {
            setText("München")
            // Simulates the keyboard's search key on the field once the town is typed.
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }

        // Linden-Apotheke in München is on duty tomorrow, Apotheke am Dom today but in Berlin
        var list: RecyclerView? = null
        // Elvis binds tighter than the comparison, so this reads (childCount ?: 0) > 0. A missing
        // or hidden list counts as 0 rows and the wait goes on. Once rows exist, the list is kept
        // in list for the lines below.
        awaitUntil { main.findViewById<RecyclerView>(R.id.uiEmergencyPharmacyList)?.takeIf { it.isShown }?.also { list = it }?.childCount ?: 0 > 0 }
        // childCount counts only the rows that are laid out, so the names cover as many rows as
        // the tall screen lays out.
        val names = (0 until list!!.childCount).map { list!!.getChildAt(it).findViewById<TextView>(R.id.uiPharmacyName).text.toString() }
        assertEquals(listOf("Stern-Apotheke", "Rosen-Apotheke am Markt"), names)
        val today = LocalDate.now()
        // generateSequence ends at the first null that takeRequest returns, so this walks the
        // requests recorded so far. single() fails unless exactly one of them went to the
        // emergencyPharmacies path, so a repeated or missing search breaks the test.
        val search = generateSequence { backend.server.takeRequest(0, TimeUnit.SECONDS) }
            .mapNotNull { it.requestUrl?.takeIf { url -> url.encodedPath.endsWith("emergencyPharmacies") } }
            .single()
        assertEquals("München", search.queryParameter("city"))
        // LocalDate.toString gives the ISO year-month-day form that the date parameter is expected
        // in.
        assertEquals(today.toString(), search.queryParameter("date"))

        list!!.getChildAt(1).performClick()
        // Robolectric records started activities instead of running them, so the details screen is
        // built from the recorded intent and taken through setup.
        val details = Robolectric.buildActivity(EmergencyDetailsPharmacyActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val day = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        // The duty line runs from 08:30 today to 08:30 the next day. take(3) compares only the
        // first three texts the details screen shows.
        assertEquals(
            listOf(
                "Rosen-Apotheke am Markt",
                "Notdienst von ${day.format(today)}, 08:30 Uhr bis ${day.format(today.plusDays(1))}, 08:30 Uhr",
                "Am Markt 3 81667 München"
            ),
            showScreen(details).take(3)
        )
    }

    @Test
    fun nearMeAsksForTheLocationAndListsThePharmaciesOnDutyAroundItNearestFirst() {
        // the phone knows where it is: in Haidhausen, a few steps from Rosen-Apotheke
        val app = RuntimeEnvironment.getApplication()
        // The position is set before the main screen opens.
        placePhoneAt(48.1340, 11.6010)
        val main = openMainScreen("10000001")
        clickDrawerItem(main, "Notdienst")

        // the screen asks for the location permission and the user allows it
        var asked: PermissionsRequest? = null
        // The request is captured once the screen has made it; asked stays null until then.
        awaitUntil { shadowOf(main).lastRequestedPermission?.also { asked = it } != null }
        // Granting in the application's shadow makes later permission checks see the permissions
        // as held.
        shadowOf(app).grantPermissions(*asked!!.requestedPermissions)
        // IntArray(size) is all zeros and PERMISSION_GRANTED is 0, so this reports every requested
        // permission as granted.
        main.onRequestPermissionsResult(asked!!.requestCode, asked!!.requestedPermissions, IntArray(asked!!.requestedPermissions.size))
        main.findViewById<View>(R.id.uiEmergencyViewModeToggle).performClick()

        // on duty today: Rosen-Apotheke and Stern-Apotheke in München, Apotheke am Dom too far away in Berlin
        var list: RecyclerView? = null
        awaitUntil { main.findViewById<RecyclerView>(R.id.uiEmergencyPharmacyList)?.takeIf { it.isShown }?.also { list = it }?.childCount ?: 0 > 0 }
        val names = (0 until list!!.childCount).map { list!!.getChildAt(it).findViewById<TextView>(R.id.uiPharmacyName).text.toString() }
        assertEquals(listOf("Rosen-Apotheke am Markt", "Stern-Apotheke"), names)
        // each with its distance from the phone: 143 m and 1.9 km
        val distances = (0 until list!!.childCount).map { list!!.getChildAt(it).findViewById<TextView>(R.id.uiPharmacyInfo).text.toString().substringAfter("München ") }
        // Distances are shown in km with one decimal and a comma: 143 m is 0.143 km, shown as 0,1.
        assertEquals(listOf("(0,1 km)", "(1,9 km)"), distances)
        val search = generateSequence { backend.server.takeRequest(0, TimeUnit.SECONDS) }
            .mapNotNull { it.requestUrl?.takeIf { url -> url.encodedPath.endsWith("emergencyPharmacies") } }
            .single()
        // The coordinates come back with the trailing zero dropped and a dot as the decimal sign,
        // unlike the comma shown in the list.
        assertEquals(listOf("48.134", "11.601", LocalDate.now().toString()), listOf("latitude", "longitude", "date").map { search.queryParameter(it) })
    }

    @Test
    fun onTheMapATapOnAPharmacyOnDutyNearbyShowsItsDetails() {
        CameraUpdateHost.install()
        MapsHost.install()
        // the phone is in Haidhausen, a few steps from Rosen-Apotheke, and the user let the app know where it is
        placePhoneAt(48.1340, 11.6010)
        // The permissions are granted before the screen opens, so unlike the test above, no
        // request is answered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        val main = openMainScreen("10000001")
        clickDrawerItem(main, "Notdienst")

        var map: GoogleMap? = null
        awaitUntil { main.findViewById<View>(R.id.map_fragment_container) != null }
        // findFragment takes the fragment that the container view belongs to, typed as
        // SupportMapFragment.
        val mapFragment = FragmentManager.findFragment<SupportMapFragment>(main.findViewById(R.id.map_fragment_container))
        // The callback stores the map; map stays null until the callback runs, which the wait
        // below checks.
        mapFragment.getMapAsync { map = it }
        // the user taps Rosen-Apotheke's marker, once the map shows it, and gets its details
        var details: Intent? = null
        awaitUntil {
            // Until the map and its projection exist, the attempt returns false and the wait goes
            // on. After that, the marker's position is turned into screen pixels.
            val at = map?.projection?.toScreenLocation(LatLng(48.1351, 11.6000)) ?: return@awaitUntil false
            // A down followed by an up at the same point makes one tap.
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                mapFragment.requireView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.x.toFloat(), at.y.toFloat(), 0))
            }
            // The tap is repeated until an activity start is recorded, which also covers a marker
            // not yet drawn on the first tries.
            shadowOf(main).nextStartedActivity?.also { details = it } != null
        }
        val screen = Robolectric.buildActivity(EmergencyDetailsPharmacyActivity::class.java, details).setup().get()
        assertEquals("Rosen-Apotheke am Markt", showScreen(screen).first())
    }
}
