/*
 * Robolectric tests of the interaction check. Drugs are written straight into the app's database
 * as favourites, picked from that list for a new check, and the result is read on the check's
 * details screen. openCheckScreen loads the texts and accepts the terms, and pickFromMyMedicines
 * fills the database and makes the picks. checkFromMyMedicines then builds the details activity
 * from the recorded intent, with main paused behind it. awaitFragment and dialogSaying wait for a
 * resumed fragment or a shown dialog and return it, so the tests can act on it.
 */
package app.interaction

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.preference.PreferenceManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.injection.interactioncheck.EnterNameDialog
import app.injection.interactioncheck.Severity1DetailsDialog
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.StandInBackend
import norlator.mobile.wub.de.apothekeelixier.awaitUntil
import norlator.mobile.wub.de.apothekeelixier.clickDrawerItem
import norlator.mobile.wub.de.apothekeelixier.clickRow
import norlator.mobile.wub.de.apothekeelixier.forgetWorkManager
import norlator.mobile.wub.de.apothekeelixier.openMainScreen
import norlator.mobile.wub.de.apothekeelixier.showScreen
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.InteractionDetailsActivity
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.TermsAndConditionsFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.alsaria.DrugSelectFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.DrugSearchFragment
import norlator.mobile.wub.de.apothekeelixier.ui.main.MainActivity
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import standin.backend.DRUGS
import standin.backend.StandInDrug
import standin.backend.TEXTS
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class InteractionCheckTest {

    @get:Rule
    val backend = StandInBackend()

    @After
    fun tearDown() = forgetWorkManager()

    @Test
    fun twoDrugsWithAnInteractionShowItsSeverityAndTheCheckIsRenamedAndDeletedInTheHistory() {
        val main = openCheckScreen()
        // first throws if no drug in DRUGS has the pzn; the destructuring keeps the list order.
        val (ibuprofen, ramipril) = listOf("12345678", "45678900").map { pzn -> DRUGS.first { it.pzn == pzn } }
        val details = checkFromMyMedicines(main, listOf(ibuprofen, ramipril))
        // Drains the recorded requests up to the first null and keeps the first URL sent to the
        // interactions path.
        val url = generateSequence { backend.server.takeRequest(0, TimeUnit.SECONDS) }.mapNotNull { it.requestUrl }
            .first { it.encodedPath == "/drug/v2/interactions" }
        // The pzn parameter repeats once per drug, in the order the drugs were picked.
        assertEquals(listOf(ibuprofen.pzn, ramipril.pzn), url.queryParameterValues("pzn"))

        // the pair is listed among the interactions; tapped, it opens its severity 1 details
        clickRow(details.window.decorView, "${ibuprofen.name}\n${ramipril.name}")
        val severity = awaitFragment<Severity1DetailsDialog>(details)
        assertTrue(showScreen(details, severity.dialog!!.window!!.decorView)
            .contains("Ibuprofen kann die blutdrucksenkende Wirkung von Ramipril abschwächen und die Nieren schädigen."))
        severity.dismiss()

        // renamed, the check is listed under its name in the history
        shadowOf(details).clickMenuItem(R.id.uiChangeName)
        // The name dialog's views are read from its Dialog once the fragment is resumed.
        val name = awaitFragment<EnterNameDialog>(details).dialog!!
        name.findViewById<EditText>(R.id.nameInput).setText("Schmerzen und Blutdruck")
        name.findViewById<View>(R.id.okButton).performClick()
        awaitUntil { showScreen(details).contains("Schmerzen und Blutdruck") }
        details.finish()
        // main was paused by reflection in checkFromMyMedicines, so Activity's performResume is
        // called the same way, with false and the reason "back", before the history is read.
        ReflectionHelpers.callInstanceMethod<Unit>(
            Activity::class.java, main, "performResume", from(Boolean::class.javaPrimitiveType, false), from(String::class.java, "back")
        )
        val history = main.findViewById<View>(R.id.uiInteractionContainer)
        awaitUntil { showScreen(main, history).contains("Schmerzen und Blutdruck") }

        // swiped open, its delete action asks first, then the check leaves the history
        history.findViewById<View>(R.id.delete_layout).performClick()
        (dialogSaying("Möchten Sie den aktuellen Check verwerfen?") as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After the positive button, the history must no longer show the name.
        awaitUntil { !showScreen(main, history).contains("Schmerzen und Blutdruck") }
    }

    @Test
    fun drugsWithoutAnInteractionAreCheckedWithNoneFound() {
        val main = openCheckScreen()
        val details = checkFromMyMedicines(main, DRUGS.filter { it.pzn in setOf("12345678", "56789011") })
        // The no-results text comes from TEXTS, which openCheckScreen loads into the preferences.
        awaitUntil { showScreen(details).contains(TEXTS["wwc.no_results"]) }
    }

    /**
     * The taller h2400dp qualifier overrides the class's h1200dp for this test only.
     */
    @Test
    @Config(qualifiers = "h2400dp")
    fun moreDrugsThanACheckHoldsGetTheMaximumMessage() {
        val main = openCheckScreen()
        // Sixteen copies of the third drug, with a pzn from "%08d" (1 becomes "00000001") and
        // names Mittel 1 to Mittel 16.
        val many = (1..16).map { DRUGS[2].copy(pzn = "%08d".format(it), name = "Mittel $it") }
        pickFromMyMedicines(main, many)
        // dialogSaying returns only once a dialog with the maximum message is shown, so finding
        // that dialog is the check.
        dialogSaying(TEXTS["wwc.apps.max_fams"]!!)
    }

    /** Opens the interaction check from the drawer, with the app's texts loaded as the start does, and accepts its terms. */
    private fun openCheckScreen(): MainActivity {
        // Every text is written into the default preferences, and commit stores them before the
        // main screen opens.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().apply {
            TEXTS.forEach { (key, text) -> putString(key, text) }
        }.commit()
        val main = openMainScreen("10000001")
        clickDrawerItem(main, "Wechselwirkungs-Check")
        // until the terms are accepted, a tap on the screen shows them
        var overlay: View? = null
        // The overlay counts only while it is shown. also runs on null too, so overlay stays null
        // until the overlay shows.
        awaitUntil {
            main.findViewById<View>(R.id.uiInteractionConsentOverlay)?.takeIf { it.isShown }.also { overlay = it } != null
        }
        overlay!!.performClick()
        val terms = awaitFragment<TermsAndConditionsFragment>(main)
        assertTrue(showScreen(main, terms.requireView()).contains(TEXTS["wwc.legalnotice"]))
        terms.requireView().findViewById<View>(R.id.accept_button).performClick()
        // The consent step ends once accepting sets the overlay to GONE.
        awaitUntil { overlay!!.visibility == View.GONE }
        return main
    }

    /** Starts a new check with [drugs] picked from my medicines, and opens its details, with [main] paused behind them. */
    private fun checkFromMyMedicines(main: MainActivity, drugs: List<StandInDrug>): InteractionDetailsActivity {
        pickFromMyMedicines(main, drugs)
        var intent: android.content.Intent? = null
        awaitUntil { shadowOf(main).nextStartedActivity?.also { intent = it } != null }
        assertEquals(InteractionDetailsActivity::class.java.name, intent!!.component?.className)
        // Robolectric does not pause main when another activity starts, so the pause is done by
        // reflection; the resume later must match it.
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, main, "performPause")
        return Robolectric.buildActivity(InteractionDetailsActivity::class.java, intent).setup().get()
    }

    /** Keeps [drugs] in my medicines, as their details screen does, and picks them from there for a new check. */
    private fun pickFromMyMedicines(main: MainActivity, drugs: List<StandInDrug>) {
        // Mode 0 is MODE_PRIVATE. Each drug gets one row in drugs, one in drug_details with its
        // JSON columns, and one in items.
        main.openOrCreateDatabase("elixier.db", 0, null).apply {
            for (d in drugs) {
                execSQL(
                    "INSERT INTO drugs(pzn, name, isOrderable, packageSize, packageUnit) VALUES(?, ?, 1, ?, ?)",
                    arrayOf(d.pzn, d.name, "${d.quantity}", d.unit)
                )
                execSQL(
                    "INSERT INTO drug_details(pzn, packaging, vendorDetails, distributionState) VALUES(?, ?, ?, ?)", arrayOf(
                        d.pzn, """{"quantity": "${d.quantity}", "quantityUnit": "${d.unit}"}""",
                        """{"name": "${d.vendor}"}""", """{"id": ${d.distributionState}}"""
                    )
                )
                // The items row marks the drug, by its pzn, as a favourite of type DRUG.
                execSQL("INSERT INTO items(itemType, is_favourite, drug) VALUES('DRUG', 1, ?)", arrayOf(d.pzn))
            }
            close()
        }
        // The steps are: a new check, then picking from my list, then a tap on each drug by name,
        // then the bottom button.
        clickRow(main.findViewById(R.id.uiInteractionContainer), "Wechselwirkungs-Check")
        clickRow(awaitFragment<DrugSearchFragment>(main).requireView(), "Aus meiner Liste wählen")
        val list = awaitFragment<DrugSelectFragment>(main).requireView()
        drugs.forEach { clickRow(list, it.name) }
        list.findViewById<View>(R.id.bottomButton).performClick()
    }

    /**
     * Returns the most recently shown dialog whose message text equals message exactly; dialogs
     * without a message view never match.
     */
    private fun dialogSaying(message: String): Dialog {
        var dialog: Dialog? = null
        awaitUntil {
            ShadowDialog.getShownDialogs().lastOrNull { it.findViewById<TextView>(android.R.id.message)?.text?.toString() == message }
                .also { dialog = it } != null
        }
        return dialog!!
    }

    /**
     * reified lets the as? T test work at run time. The first fragment of type T in the nested
     * tree is returned, but only once it is resumed.
     */
    private inline fun <reified T : Fragment> awaitFragment(activity: FragmentActivity): T {
        var found: T? = null
        awaitUntil {
            fragments(activity.supportFragmentManager.fragments).firstNotNullOfOrNull { it as? T }?.takeIf { it.isResumed }
                .also { found = it } != null
        }
        return found!!
    }

    /**
     * Depth first: each fragment comes before its own child fragments, which come before its next
     * sibling.
     */
    private fun fragments(list: List<Fragment>): List<Fragment> =
        list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }
}
