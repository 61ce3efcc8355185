package app.melrerel

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.squareup.picasso.PicassoProvider
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.dagger.application.network.BackendUrls
import norlator.mobile.wub.de.apothekeelixier.awaitUntil
import norlator.mobile.wub.de.apothekeelixier.forgetWorkManager
import norlator.mobile.wub.de.apothekeelixier.ui.pharmacysearch.PharmacySearchActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.PharmacyBackend
import standin.maps.CameraUpdateHost
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PharmacySearchTest {

    companion object {
        private lateinit var backend: PharmacyBackend

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = PharmacyBackend()
            BackendUrls.host = backend.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            backend.shutdown()
            BackendUrls.host = null
        }
    }

    @Before
    fun setUp() {
        // Robolectric leaves the manifest's providers to the test; Picasso learns the app's context from its own
        Robolectric.setupContentProvider(PicassoProvider::class.java, "de.wortundbildverlag.mobil.torvania.com.squareup.picasso")
        CameraUpdateHost.install()
    }

    @After
    fun tearDown() = forgetWorkManager()

    @Test
    fun searchByNameListsThePharmaciesWhoseNameMatches() {
        val activity = Robolectric.buildActivity(PharmacySearchActivity::class.java).setup().get()
        shadowOf(activity).clickMenuItem(R.id.melreRelShowList)
        activity.findViewById<EditText>(R.id.searchInput).setText("Linden")
        activity.findViewById<View>(R.id.searchButton).performClick()

        val root = activity.window.decorView
        awaitUntil { texts(root).contains("Linden-Apotheke") }

        assertTrue(texts(root).none { it == "Stern-Apotheke" })
        assertEquals("Linden", searchedName())
    }

    private fun searchedName(): String? = generateSequence { backend.server.takeRequest(0, TimeUnit.SECONDS) }
        .mapNotNull { it.requestUrl?.queryParameter("name") }
        .firstOrNull()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
