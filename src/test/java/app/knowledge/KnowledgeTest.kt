/*
 * Checks the library's news and adviser lists for one pharmacy. Each test opens the main screen,
 * moves through the drawer and waits for the listed titles. It then opens one article from the
 * intent the list starts and reads its details screen. Last, it drains the requests the backend
 * rule's server recorded to check the endpoints and query parameters used. The adviser test builds
 * its page with KnowledgePagerAdapter, because the library of this app does not offer that tab.
 */
package app.knowledge

import android.content.Intent
import androidx.appcompat.widget.Toolbar
import com.squareup.picasso.PicassoProvider
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.StandInBackend
import norlator.mobile.wub.de.apothekeelixier.awaitUntil
import norlator.mobile.wub.de.apothekeelixier.clickDrawerItem
import norlator.mobile.wub.de.apothekeelixier.clickRow
import norlator.mobile.wub.de.apothekeelixier.forgetWorkManager
import norlator.mobile.wub.de.apothekeelixier.installMailApp
import norlator.mobile.wub.de.apothekeelixier.openMainScreen
import norlator.mobile.wub.de.apothekeelixier.showScreen
import norlator.mobile.wub.de.apothekeelixier.ui.articledetails.ArticleDetailsActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * Runs on a screen 1200dp high, so lists have room to lay out more rows than on Robolectric's
 * default size.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class KnowledgeTest {

    /**
     * Each test gets its own backend rule; the requests its server records are what the final path
     * checks read.
     */
    @get:Rule
    val backend = StandInBackend()

    @Before
    fun setUp() {
        // Robolectric leaves the manifest's providers to the test; Picasso learns the app's context from its own
        Robolectric.setupContentProvider(PicassoProvider::class.java, "de.wortundbildverlag.mobil.torvania.com.squareup.picasso")
    }

    /**
     * Runs after every test, so work scheduled by one test does not leak into the next.
     */
    @After
    fun tearDown() = forgetWorkManager()

    @Test
    fun theLibraryListsThePharmacysNewsAndOpensOneInItsDetails() {
        // The customer number chosen here is the one the news request at the end must carry.
        val main = openMainScreen("10000001")

        // The library entry comes first; the news entry is only reachable inside it.
        clickDrawerItem(main, "Bibliothek")
        clickDrawerItem(main, "Nachrichten")

        // Each read of the screen is fresh, so the test waits for the news to load before taking
        // the snapshot it asserts on.
        awaitUntil { "Neue Öffnungszeiten" in showScreen(main) }
        val texts = showScreen(main)
        // One title must be listed and another must not, so the list is checked for what it leaves
        // out as well as what it shows.
        assertTrue("Grippeimpfung jetzt in der Apotheke" in texts)
        assertFalse("Sommerfest im Lindenweg" in texts)

        // Tapping a row only records the started intent; the details screen is then built from
        // that intent by hand.
        clickRow(main.findViewById(R.id.mainViewFragmentsContainer), "Neue Öffnungszeiten")
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ArticleDetailsActivity::class.java.name, intent.component?.className)
        val details = Robolectric.buildActivity(ArticleDetailsActivity::class.java, intent).setup().get()
        awaitUntil { "Ab Montag öffnen wir schon um 7:30 Uhr." in showScreen(details) }
        // The toolbar takes the article's title, not a fixed label.
        assertEquals("Neue Öffnungszeiten", details.findViewById<Toolbar>(R.id.toolbar).title)

        // sharing hands the article to the phone's e-mail app
        installMailApp(details)
        // Triggers the share menu item directly, as a tap on the toolbar icon would.
        details.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_share, 0)
        val mail = shadowOf(details).nextStartedActivity
        assertEquals("Neue Öffnungszeiten", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // The body is trimmed, so only the article text itself has to match.
        assertEquals("Ab Montag öffnen wir schon um 7:30 Uhr.", mail.getStringExtra(Intent.EXTRA_TEXT)?.trim())

        // A zero timeout makes takeRequest return null once no recorded request is left, which
        // ends the sequence; the list therefore holds every request made so far.
        val paths = generateSequence { backend.server.takeRequest(0, TimeUnit.SECONDS) }.map { it.path }.toList()
        // The list request must match in full, limit=500 included; the details request at the next
        // line names the article's id.
        assertTrue(paths.toString(), "/avo/v4/articles?type=NEWS&customerNumber=10000001&limit=500" in paths)
        assertTrue(paths.toString(), "/avo/v4/articles/n2" in paths)
    }

    @Test
    fun theUniversalAppHidesTheAdviserWhichListsArticlesOfTheChosenLanguageAndShowsOne() {
        val main = openMainScreen("10000001")
        clickDrawerItem(main, "Bibliothek")
        awaitUntil { "Nachrichten" in showScreen(main) }
        // The library opened from the drawer must not list the adviser tab.
        assertFalse("Ratgeber" in showScreen(main))

        // past the universal gate, the library's pager makes the adviser page like this
        val adapter = KnowledgePagerAdapter(main, main.supportFragmentManager, listOf(KnowledgeSection.ADVISER), true)
        // commitNow swaps the page in synchronously, so the wait below already looks at the
        // adviser page.
        main.supportFragmentManager.beginTransaction().replace(R.id.mainViewFragmentsContainer, adapter.getItem(0)).commitNow()

        awaitUntil { "Erkältung richtig behandeln" in showScreen(main) }
        val texts = showScreen(main)
        assertTrue("Gesund schlafen" in texts)
        // The English title is not listed, because only German articles are shown.
        assertFalse("Treating a cold" in texts)

        clickRow(main.findViewById(R.id.mainViewFragmentsContainer), "Gesund schlafen")
        val details = Robolectric.buildActivity(ArticleDetailsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        awaitUntil { "Tipps für erholsame Nächte." in showScreen(details) }

        val paths = generateSequence { backend.server.takeRequest(0, TimeUnit.SECONDS) }.map { it.path }.toList()
        // The adviser list request is matched by its parts, so the order of its query parameters
        // does not matter.
        assertTrue(paths.toString(), paths.any { it!!.startsWith("/avo/v4/articles?") && "type=ADVICE" in it && "language=DE" in it })
        assertTrue(paths.toString(), "/avo/v4/articles/a2" in paths)
    }
}
