package app.melrerel

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonParser
import com.squareup.picasso.PicassoProvider
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.StandInBackend
import norlator.mobile.wub.de.apothekeelixier.awaitUntil
import norlator.mobile.wub.de.apothekeelixier.forgetWorkManager
import norlator.mobile.wub.de.apothekeelixier.placePhoneAt
import norlator.mobile.wub.de.apothekeelixier.shownTexts
import norlator.mobile.wub.de.apothekeelixier.ui.pharmacysearch.PharmacySearchActivity
import norlator.mobile.wub.de.apothekeelixier.ui.start.StartActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.maps.CameraUpdateHost
import standin.maps.MapsHost
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PharmacySearchTest {

    @get:Rule
    val backend = StandInBackend()

    @Before
    fun setUp() {
        // Robolectric leaves the manifest's providers to the test; Picasso learns the app's context from its own
        Robolectric.setupContentProvider(PicassoProvider::class.java, "de.wortundbildverlag.mobil.torvania.com.squareup.picasso")
        // These must be installed before any activity builds its map fragment.
        CameraUpdateHost.install()
        MapsHost.install()
    }

    @After
    fun tearDown() = forgetWorkManager()

    @Test
    fun searchByNameListsThePharmaciesWhoseNameMatches() {
        val activity = searchFor("Linden", expected = "Linden-Apotheke")

        // the results stay listed while the user reads them
        settle(50)
        val listed = shownTexts(activity.window.decorView)
        assertTrue(listed.contains("Linden-Apotheke"))
        assertTrue(listed.none { it == "Stern-Apotheke" })
        assertEquals("Linden", searchedName())
    }

    @Test
    fun choosingAPharmacyStoresItAndStartsTheAppAnewWithIt() {
        val activity = searchFor("Linden", expected = "Linden-Apotheke")
        openDetails(activity)

        activity.findViewById<View>(R.id.uiPharmacySelectButton).performClick()

        var next: Intent? = null
        awaitUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        assertEquals(StartActivity::class.java.name, next?.component?.className)
        assertTrue(next!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // Mode 0 is MODE_PRIVATE. The stored value is JSON whose customerNumber is the chosen
        // pharmacy's.
        val setup = activity.getSharedPreferences("pharmacy", 0).getString("KEY_PHARMACY_SETUP_OBJECT", null)
        assertEquals("10000002", JsonParser.parseString(setup).asJsonObject["customerNumber"].asString)
    }

    @Test
    fun fiveDigitsAreSearchedAsPostalCodeAndFourLettersOrDigitsAsThePharmacyCode() {
        searchFor("80333", expected = "Linden-Apotheke")
        // lastQuery drains the recorded requests, so the second check sees only the second
        // search's requests.
        assertEquals("80333", lastQuery("postalCode"))

        searchFor("DOM4", expected = "Apotheke am Dom")
        assertEquals("DOM4", lastQuery("code"))
    }

    @Test
    fun aPharmacyWithoutSubscriptionCannotBeChosenAndOneWithItsOwnAppSuggestsThatApp() {
        val rosen = searchFor("Rosen", expected = "Rosen-Apotheke am Markt")
        // Rosen shows no select button, so the wait is for the "not available" view instead.
        openDetails(rosen) { rosen.findViewById<View>(R.id.uiPharmacyChangeSubscriptionNotAvailable)?.isShown == true }
        assertEquals(View.GONE, rosen.findViewById<View>(R.id.uiPharmacyChangeSubscriptionAvailable).visibility)

        val dom = searchFor("DOM4", expected = "Apotheke am Dom")
        openDetails(dom)
        dom.findViewById<View>(R.id.uiPharmacySelectButton).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(dom.getString(R.string.pharmacy_has_individual_app_message), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the work posted by the tap, which starts the store activity.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("market://details?id=example.apotheke.dom", shadowOf(dom).nextStartedActivity.dataString)
    }

    @Test
    fun theMapShowsThePharmaciesAroundThePhoneAndATapOnOneOpensItsDetails() {
        // the phone is in Haidhausen, a few steps from Rosen-Apotheke, and the user let the app know where it is
        placePhoneAt(48.1340, 11.6010)
        // The location and the permission are set before the activity is built, so it finds the
        // phone's position at start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        val activity = Robolectric.buildActivity(PharmacySearchActivity::class.java).setup().get()

        var map: GoogleMap? = null
        val mapFragment = FragmentManager.findFragment<SupportMapFragment>(activity.findViewById(R.id.uiMelreRelOverViewMap))
        mapFragment.getMapAsync { map = it }
        // the user taps Rosen-Apotheke's marker, once the map shows it, and gets its details
        awaitUntil {
            // The marker sits slightly apart from the phone. Until the map is ready, the try fails
            // and is retried.
            val at = map?.projection?.toScreenLocation(LatLng(48.1351, 11.6000)) ?: return@awaitUntil false
            // A DOWN and an UP at the same point make a tap. The whole tap repeats each try until
            // the marker is drawn and the details show.
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                mapFragment.requireView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.x.toFloat(), at.y.toFloat(), 0))
            }
            activity.findViewById<View>(R.id.uiPharmacyChangeSubscriptionNotAvailable)?.isShown == true
        }
        assertTrue(shownTexts(activity.window.decorView).contains("Rosen-Apotheke am Markt"))
    }

    /** Opens the details of the last pharmacy in the result list, as the user taps it, until [shown] holds. */
    private fun openDetails(
        activity: PharmacySearchActivity,
        shown: () -> Boolean = { activity.findViewById<View>(R.id.uiPharmacySelectButton)?.hasOnClickListeners() == true }
    ) {
        val list = activity.findViewById<RecyclerView>(R.id.uiMelreRelListRecycler)
        // This is the last laid-out row, which is not necessarily the last item in the adapter.
        list.getChildAt(list.childCount - 1).performClick()
        awaitUntil(shown)
    }

    /**
     * Opens the search and looks at the map until it shows Germany from Hamburg to Munich, a few seconds, switches to the
     * list, as the user does, and searches for [name] until the list has loaded, changed and shows [expected].
     */
    private fun searchFor(name: String, expected: String): PharmacySearchActivity {
        val activity = Robolectric.buildActivity(PharmacySearchActivity::class.java).setup().get()
        var map: GoogleMap? = null
        FragmentManager.findFragment<SupportMapFragment>(activity.findViewById(R.id.uiMelreRelOverViewMap)).getMapAsync { map = it }
        // The visible region must contain both points, roughly Hamburg (53.56, 9.95) and Munich
        // (48.18, 11.51).
        awaitUntil { map?.projection?.visibleRegion?.latLngBounds?.run { contains(LatLng(53.56, 9.95)) && contains(LatLng(48.18, 11.51)) } == true }
        settle(150)
        shadowOf(activity).clickMenuItem(R.id.melreRelShowList)
        settle(25)
        activity.findViewById<EditText>(R.id.searchInput).setText(name)
        // The snapshot makes the wait below require a change, so results already on screen cannot
        // satisfy it.
        val before = shownTexts(activity.window.decorView)
        activity.findViewById<View>(R.id.searchButton).performClick()
        // The wait also requires that no loading indicator is shown, so half-loaded results do not
        // count.
        awaitUntil { shownTexts(activity.window.decorView).let { it != before && it.contains(expected) } && !loading(activity.window.decorView) }
        return activity
    }

    /** Whether [view] shows a loading indicator. */
    private fun loading(view: View): Boolean =
        view.isShown && (view is ProgressBar || view is ViewGroup && (0 until view.childCount).any { loading(view.getChildAt(it)) })

    /** Lets the main looper run for [steps] short moments, as time passes while the user looks at the screen. */
    private fun settle(steps: Int) = repeat(steps) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /** The name the latest search sent to the backend. */
    private fun searchedName(): String? = lastQuery("name")

    /** The value of [parameter] in the latest search that sent it to the backend. */
    private fun lastQuery(parameter: String): String? = generateSequence { backend.server.takeRequest(0, TimeUnit.SECONDS) }
        .mapNotNull { it.requestUrl?.queryParameter(parameter) }
        .lastOrNull()
}
