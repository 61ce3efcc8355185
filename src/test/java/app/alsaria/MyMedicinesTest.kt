package app.alsaria

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.squareup.picasso.PicassoProvider
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.StandInBackend
import norlator.mobile.wub.de.apothekeelixier.awaitUntil
import norlator.mobile.wub.de.apothekeelixier.clickDrawerItem
import norlator.mobile.wub.de.apothekeelixier.clickRow
import norlator.mobile.wub.de.apothekeelixier.forgetWorkManager
import norlator.mobile.wub.de.apothekeelixier.openMainScreen
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.DrugDetailsActivity
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.DrugPackagesDialog
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.DrugSearchFragment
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
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class MyMedicinesTest {

    @get:Rule
    val backend = StandInBackend()

    @After
    fun tearDown() = forgetWorkManager()

    @Test
    fun aDrugFoundByNameGoesIntoMyMedicinesAndOpensItsDetailsFromThere() {
        // the phone has an id (the details screen's orders name it)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // Robolectric leaves the manifest's providers to the test; Picasso learns the app's context from its own
        Robolectric.setupContentProvider(PicassoProvider::class.java, "de.wortundbildverlag.mobil.torvania.com.squareup.picasso")
        val main = openMainScreen("10000001")
        clickDrawerItem(main, "Meine Medikamente")
        awaitUntil { texts(main.window.decorView).contains("Hinzufügen") }
        clickRow(main.window.decorView, "Hinzufügen")

        val search = awaitFragment<DialogFragment>(main, DrugSearchFragment::class.java.name).requireView()
        // the search field has the focus: its bar widens to show the results
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        search.findViewById<EditText>(R.id.drug_search_phrase_edit).setText("ibu")
        awaitUntil { texts(search).contains("Ibuprofen Heilwerk 400 mg") }
        clickRow(search, "Ibuprofen Heilwerk 400 mg")
        // the drug comes in two packages: the user picks one
        val packages = awaitFragment<DialogFragment>(main, DrugPackagesDialog::class.java.name).dialog as AlertDialog
        val list = packages.listView
        val twenty = (0 until list.adapter.count).first { list.adapter.getItem(it).toString().startsWith("20 Filmtabletten") }
        list.performItemClick(null, twenty, twenty.toLong())

        val details = openStartedDetails(main)
        // its details with the leaflet, and the "add to my medicines" action
        awaitUntil { texts(details.window.decorView).contains("Gebrauchsinformation") }
        details.findViewById<View>(R.id.favouriteButton).performClick()
        awaitUntil { details.findViewById<View>(R.id.detailsActions).visibility == View.GONE }
        // back to the list: the system resumes the main screen
        details.finish()
        ReflectionHelpers.callInstanceMethod<Unit>(
            Activity::class.java, main, "performResume", from(Boolean::class.javaPrimitiveType, false), from(String::class.java, "back")
        )

        awaitUntil { texts(main.window.decorView).contains("Ibuprofen Heilwerk 400 mg") }
        val urls = generateSequence { backend.server.takeRequest(0, TimeUnit.SECONDS) }
            .mapNotNull { it.requestUrl }.filter { it.encodedPath.startsWith("/drug/v2/drugs") }.toList()
        assertEquals("ibu", urls.first().queryParameter("name"))
        assertEquals("/drug/v2/drugs/12345678", urls.last().encodedPath)

        // tapped in the list, it opens as one of my medicines, with its description to fill in and its labelled data
        clickRow(main.window.decorView, "Ibuprofen Heilwerk 400 mg")
        val mine = openStartedDetails(main)
        awaitUntil { texts(mine.window.decorView).containsAll(listOf("Ibuprofen Heilwerk 400 mg", "Beschreibung hinzufügen", "Hersteller", "Wirkstoffe")) }
    }

    private fun <T> awaitFragment(main: androidx.fragment.app.FragmentActivity, tag: String): T {
        awaitUntil { main.supportFragmentManager.findFragmentByTag(tag)?.isResumed == true }
        @Suppress("UNCHECKED_CAST")
        return main.supportFragmentManager.findFragmentByTag(tag) as T
    }

    /** Opens the details screen that [main] started, as the system does, with [main] paused behind it. */
    private fun openStartedDetails(main: Activity): DrugDetailsActivity {
        var intent: android.content.Intent? = null
        awaitUntil { shadowOf(main).nextStartedActivity?.also { intent = it } != null }
        assertEquals(DrugDetailsActivity::class.java.name, intent!!.component?.className)
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, main, "performPause")
        val details = Robolectric.buildActivity(DrugDetailsActivity::class.java, intent).setup().get()
        awaitUntil { details.findViewById<View>(R.id.favouriteButton) != null }
        return details
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
