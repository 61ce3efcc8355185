package app.leaflet

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.squareup.picasso.PicassoProvider
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.StandInBackend
import norlator.mobile.wub.de.apothekeelixier.awaitUntil
import norlator.mobile.wub.de.apothekeelixier.clickDrawerItem
import norlator.mobile.wub.de.apothekeelixier.clickRow
import norlator.mobile.wub.de.apothekeelixier.forgetWorkManager
import norlator.mobile.wub.de.apothekeelixier.showScreen
import norlator.mobile.wub.de.apothekeelixier.startMainScreen
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.TermsAndConditionsFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.DrugDetailsActivity
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.DrugSearchFragment
import norlator.mobile.wub.de.apothekeelixier.ui.main.MainActivity
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class LeafletTest {

    @get:Rule
    val backend = StandInBackend()

    @After
    fun tearDown() = forgetWorkManager()

    @Test
    fun leafletsFoundFromTheListsButtonAndToolbarShowTheirSectionsOnceTheTermsAreAcceptedAndJoinTheRecentLeaflets() {
        // the phone has an id (the details screen's orders name it)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // There is no @Before in this class, so the provider is set up here, after the device id
        // is stored.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "de.wortundbildverlag.mobil.torvania.com.squareup.picasso")
        // The controller, rather than the activity, is kept so that readLeaflet can pause and
        // resume the main screen.
        val screen = startMainScreen("10000001")
        val main = screen.get()
        clickDrawerItem(main, "Packungsbeilagen")
        // first from the list's button: the leaflet terms come first
        clickRow(main.window.decorView, "Suchen")
        // The terms appear asynchronously and possibly as a child fragment, so they are looked up
        // with awaitFragment.
        awaitFragment(main, TermsAndConditionsFragment::class.java).requireView().findViewById<View>(R.id.accept_button).performClick()

        // the list stores the acceptance and asks for it again on two threads: where the question came first, the user taps again
        awaitUntil { findFragment(main, DrugSearchFragment::class.java) != null || !main.findViewById<View>(R.id.uiDrugList).isClickable }
        // The second tap is needed only where the first one landed before the stored acceptance
        // was read.
        if (findFragment(main, DrugSearchFragment::class.java) == null) clickRow(main.window.decorView, "Suchen")
        readLeaflet(screen, "para", "Paracetamol Nordlicht 500 mg", "Gegenanzeigen", "Schwere Leberfunktionsstörung.")

        // then from the toolbar's search item (an icon named "Suchen")
        ArrayList<View>().also { main.window.decorView.findViewsWithText(it, "Suchen", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
            .single { it.isShown }.performClick()
        readLeaflet(screen, "ceti", "Cetirizin Nordlicht 10 mg", "Anwendungsgebiete", "Heuschnupfen, Nesselsucht.")
        // back on the leaflet screen, both head the recent leaflets
        awaitUntil { showScreen(main).containsAll(listOf("Cetirizin Nordlicht 10 mg", "Paracetamol Nordlicht 500 mg")) }
    }

    /** Searches [phrase] in the open leaflet search, opens [drug] and reads its leaflet's [text] under [heading] on the details screen, then goes back. */
    private fun readLeaflet(screen: ActivityController<MainActivity>, phrase: String, drug: String, heading: String, text: String) {
        val main = screen.get()
        val search = awaitFragment(main, DrugSearchFragment::class.java)
        // Advances the main looper's clock by one second, so delayed work queued when the search
        // opened runs before the phrase is typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        search.requireView().findViewById<EditText>(R.id.drug_search_phrase_edit).setText(phrase)
        clickRow(search.requireView(), drug)

        var intent: android.content.Intent? = null
        // nextStartedActivity removes the intent it returns, so it is captured in the same step
        // that finds it.
        awaitUntil { shadowOf(main).nextStartedActivity?.also { intent = it } != null }
        // the details screen opens over the main screen, which pauses
        screen.pause()
        val details = Robolectric.buildActivity(DrugDetailsActivity::class.java, intent).setup().get()
        // its leaflet: the sections under their headings
        awaitUntil { showScreen(details).any { it.contains(heading) && it.contains(text) } }
        // Finishing the details screen and resuming the main screen stands in for going back. On
        // resume, the main screen can show the recent leaflets again.
        details.finish()
        screen.resume()
    }

    /** The resumed fragment of [type] among those of [main] and of their children (the leaflet screen shows its dialogs from its own). */
    private fun <T : Fragment> awaitFragment(main: FragmentActivity, type: Class<T>): T {
        var found: T? = null
        awaitUntil { findFragment(main, type)?.also { found = it } != null }
        // The condition sets found in the same step that makes it true.
        return found!!
    }

    private fun <T : Fragment> findFragment(main: FragmentActivity, type: Class<T>): T? {
        // The search is depth-first in fragment manager order. A matching fragment that is not
        // resumed is skipped, but its children are still searched.
        fun find(fragments: List<Fragment>): T? = fragments.firstNotNullOfOrNull {
            it.takeIf { type.isInstance(it) && it.isResumed }?.let(type::cast) ?: find(it.childFragmentManager.fragments)
        }
        // Returns null when no resumed fragment of the type exists at any depth.
        return find(main.supportFragmentManager.fragments)
    }
}
