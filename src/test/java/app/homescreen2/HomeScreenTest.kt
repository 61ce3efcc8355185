/*
 * Robolectric test of an online start. With the network reporting internet, a stored pharmacy and
 * onboarding marked as shown, the start screen fetches the home layout and records the start of
 * the next screen. The main screen is built from that intent. Its home texts and the news and
 * offer sections are then checked, and two tiles are found by their WidgetKind tag and clicked to
 * check the activity each one starts.
 */
package app.homescreen2

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.preference.PreferenceManager
import android.view.View
import android.widget.ImageView
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.StandInBackend
import norlator.mobile.wub.de.apothekeelixier.awaitUntil
import norlator.mobile.wub.de.apothekeelixier.clickRow
import norlator.mobile.wub.de.apothekeelixier.forgetWorkManager
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind
import norlator.mobile.wub.de.apothekeelixier.showScreen
import norlator.mobile.wub.de.apothekeelixier.storePharmacy
import norlator.mobile.wub.de.apothekeelixier.ui.main.MainActivity
import norlator.mobile.wub.de.apothekeelixier.ui.start.StartActivity
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    @get:Rule
    val backend = StandInBackend()

    @After
    fun tearDown() = forgetWorkManager()

    @Test
    fun anOnlineStartDownloadsTheLayoutAndTheHomeScreenShowsThePharmacyWithTilesOpeningTheirScreens() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric does not create manifest content providers on its own, so Picasso's provider
        // is set up under the app's authority before any screen loads images.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "de.wortundbildverlag.mobil.torvania.com.squareup.picasso")
        val network = app.getSystemService(ConnectivityManager::class.java)
        // The active network gets capabilities with INTERNET, so a connectivity check sees the
        // phone as online.
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        storePharmacy("10000001")
        // commit writes at once, before StartActivity is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("KEY_IS_ONBOARDING_SHOWN", true).commit()
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        var next: Intent? = null
        awaitUntil { shadowOf(start).nextStartedActivity?.also { next = it } != null }
        // Every recorded request, as method and path; generateSequence stops at the first null.
        val requests = generateSequence { backend.server.takeRequest(0, TimeUnit.SECONDS) }.map { "${it.method} ${it.path}" }.toList()
        // A HEAD and a GET of the layout must both be among the requests, in any order and beside
        // others. The path uses 90000001, not the stored customer number. The full request list is
        // the failure message.
        assertTrue(requests.toString(), requests.containsAll(listOf("HEAD", "GET").map { "$it /avo/v4/pharmacies/90000001/layout" }))

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        var callback: View? = null
        // The wait also keeps the callback tile in callback for the checks further down.
        awaitUntil { main.window.decorView.findViewWithTag<View>(WidgetKind.CALLBACK)?.also { callback = it } != null }
        val home = main.findViewById<View>(R.id.uiHomeScreenMainLayout)
        assertTrue(showScreen(main, home).containsAll(listOf("Stern-Apotheke", "Öffnungszeiten", "Notdienst")))
        // the carousel's sections open on a tap and show the pharmacy's news and offers
        listOf("Nachrichten", "Angebote").forEach { clickRow(home, it) }
        awaitUntil { showScreen(main, home).containsAll(listOf("Grippeimpfung jetzt in der Apotheke", "Nasenspray Meerwasser")) }

        // the tile shows its image over the whole tile
        val tile = callback!!.findViewById<ImageView>(R.id.hs_function_frame)
        awaitUntil { tile.drawable != null }
        // Equal heights show that the image view fills the whole tile.
        assertEquals(callback!!.height, tile.height)
        tile.performClick()
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // schemeSpecificPart is the number part of the dial URI, without the scheme.
        assertEquals("089 1000001", dial.data?.schemeSpecificPart)
        // the chat tile opens the pharmacy's chat in the browser
        main.window.decorView.findViewWithTag<View>(WidgetKind.CHAT).findViewById<View>(R.id.hs_function_frame).performClick()
        assertEquals("https://stern-apotheke.example/chat", shadowOf(main).nextStartedActivity.dataString)
    }
}
