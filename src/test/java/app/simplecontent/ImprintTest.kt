/*
 * Checks that the imprint page, loaded into the content screen's web view, is shown again from
 * what was read before once the backend server is shut down. A page never read shows the failure
 * text instead. shownContent polls the web view until its loaded data matches a predicate.
 */
package app.simplecontent

import android.webkit.WebView
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.StandInBackend
import norlator.mobile.wub.de.apothekeelixier.awaitUntil
import norlator.mobile.wub.de.apothekeelixier.clickDrawerItem
import norlator.mobile.wub.de.apothekeelixier.forgetWorkManager
import norlator.mobile.wub.de.apothekeelixier.openMainScreen
import norlator.mobile.wub.de.apothekeelixier.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ImprintTest {

    @get:Rule
    val backend = StandInBackend()

    @After
    fun tearDown() = forgetWorkManager()

    @Test
    fun theImprintComesFromThePharmacyAndStaysReadableOffline() {
        val main = openMainScreen("10000001")
        clickDrawerItem(main, "Impressum")
        val imprint = shownContent(main) { "Stern-Apotheke" in it }
        // The whole page serves as the failure message if the name is missing.
        assertTrue(imprint, "Anna Stern" in imprint)

        // without a network the imprint read before is shown again, a page never read says so
        backend.server.shutdown()
        clickDrawerItem(main, "Datenschutz")
        shownContent(main) { main.getString(R.string.failed_to_get_data) in it }
        clickDrawerItem(main, "Impressum")
        shownContent(main) { it == imprint }
    }

    /** The page that the content screen's web view loads once it is the one [expected]. */
    private fun shownContent(main: MainActivity, expected: (String) -> Boolean): String {
        // Empty while the web view is absent or has loaded no data yet, so predicates see empty
        // text rather than null.
        var page = ""
        awaitUntil {
            page = main.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }.orEmpty()
            expected(page)
        }
        // Returns the page from the last pass, the one the predicate accepted.
        return page
    }
}
