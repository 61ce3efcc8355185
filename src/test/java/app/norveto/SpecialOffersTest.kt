/*
 * Drives the main screen through the offers section under Robolectric, with a StandInBackend rule
 * answering the app's requests. The first test checks the order and texts of the offer rows, and
 * that an added offer reaches the cart badge only after the terms dialog is accepted. The second
 * sets quantities with each row's spinner, follows the badge totals, and compares the cart
 * overview's texts with the expected lines. Each test sets ANDROID_ID first and forgets
 * WorkManager afterwards.
 */
package app.norveto

import android.provider.Settings
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.PicassoProvider
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.StandInBackend
import norlator.mobile.wub.de.apothekeelixier.awaitUntil
import norlator.mobile.wub.de.apothekeelixier.clickDrawerItem
import norlator.mobile.wub.de.apothekeelixier.clickRow
import norlator.mobile.wub.de.apothekeelixier.forgetWorkManager
import norlator.mobile.wub.de.apothekeelixier.openMainScreen
import norlator.mobile.wub.de.apothekeelixier.showScreen
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.TermsAndConditionsFragment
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
import org.robolectric.annotation.Config

/**
 * The tall screen lets the offers list lay out all three rows at once. getChildAt and childCount
 * only reach rows that are laid out, and the index-based steps below depend on that.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class SpecialOffersTest {

    @get:Rule
    val backend = StandInBackend()

    @After
    fun tearDown() = forgetWorkManager()

    @Before
    fun phoneId() {
        // the phone's own id, which a reservation carries
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }

    @Test
    fun anOfferGoesIntoTheReservationOnceTheOfferTermsAreAccepted() {
        val main = openMainScreen("10000001")
        clickDrawerItem(main, "Angebote")

        var list: RecyclerView? = null
        // Waits for a shown list with at least one row and keeps it in list through also. The
        // elvis binds tighter than the comparison, so a missing or hidden list counts as 0 rows
        // and the wait goes on.
        awaitUntil { main.findViewById<RecyclerView>(R.id.uiOffersList)?.takeIf { it.isShown }?.also { list = it }?.childCount ?: 0 > 0 }
        val titles = (0 until list!!.childCount).map { list!!.getChildAt(it).findViewById<TextView>(R.id.offerTitle).text.toString() }
        assertEquals(listOf("Nasenspray Meerwasser", "Magnesium 400 Kapseln", "Kamillentee"), titles)
        // an offer without a price shows its unit text, but no price
        val texts = showScreen(main, list!!.getChildAt(2))
        // The third row (Kamillentee) has the unit text but no price, so no shown text may end in
        // a euro sign. The text list serves as the failure message.
        assertTrue(texts.toString(), texts.contains("Preis in der Apotheke") && texts.none { it.endsWith("€") })

        list!!.getChildAt(0).findViewById<View>(R.id.offerAddToCart).performClick()
        var terms: DialogFragment? = null
        // Adding the first offer opens the terms dialog, and the wait keeps the first fragment
        // that is one, as the next line clicks inside its view.
        awaitUntil { main.supportFragmentManager.fragments.firstNotNullOfOrNull { it as? TermsAndConditionsFragment }.also { terms = it } != null }
        terms!!.requireView().findViewById<View>(R.id.accept_button).performClick()
        // the cart badge of the toolbar counts the offer in the reservation
        awaitUntil { main.findViewById<TextView>(R.id.uiCartBadgeText)?.takeIf { it.isShown }?.text == "1" }
    }

    @Test
    fun theCartOverviewListsTheOffersPutInTheCartWithTheirQuantities() {
        // Robolectric does not start the manifest's providers, so Picasso's provider is set up by
        // hand under the app's authority. It gives Picasso's default instance its context.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "de.wortundbildverlag.mobil.torvania.com.squareup.picasso")
        val main = openMainScreen("10000001")
        clickDrawerItem(main, "Angebote")
        var list: RecyclerView? = null
        awaitUntil { main.findViewById<RecyclerView>(R.id.uiOffersList)?.takeIf { it.isShown }?.also { list = it }?.childCount ?: 0 > 0 }
        val badge = { main.findViewById<TextView>(R.id.uiCartBadgeText)?.takeIf { it.isShown } }
        // three of the first offer, once the terms are accepted, and two of the second
        list!!.getChildAt(0).findViewById<Spinner>(R.id.amountSpinner).setSelection(2)
        list!!.getChildAt(0).findViewById<View>(R.id.offerAddToCart).performClick()
        var terms: DialogFragment? = null
        awaitUntil { main.supportFragmentManager.fragments.firstNotNullOfOrNull { it as? TermsAndConditionsFragment }.also { terms = it } != null }
        terms!!.requireView().findViewById<View>(R.id.accept_button).performClick()
        awaitUntil { badge()?.text == "3" }
        list!!.getChildAt(1).findViewById<Spinner>(R.id.amountSpinner).setSelection(1)
        // The second add waits for no terms dialog: once accepted, the terms are expected not to
        // come back in this test.
        list!!.getChildAt(1).findViewById<View>(R.id.offerAddToCart).performClick()
        awaitUntil { badge()?.text == "5" }

        clickRow(badge()!!.parent as View, "5")
        var overview: View? = null
        // The overview is a child fragment tagged CART_OVERVIEW of some top-level fragment, so
        // each fragment's child manager is searched and its view taken.
        awaitUntil { main.supportFragmentManager.fragments.firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag("CART_OVERVIEW")?.view }.also { overview = it } != null }
        // Worked totals: 3 × 4.95 = 14.85, 2 × 9.90 = 19.80, together 34.65. The backend stub
        // sends the prices as 4,95 and 9,90, and they are shown with a point.
        val expected = listOf("Nasenspray Meerwasser", "3 × 4.95 €", "14.85 €", "Magnesium 400 Kapseln", "2 × 9.90 €", "19.80 €", "34.65 €", "Weiter")
        awaitUntil { showScreen(main, overview!!) == expected }
    }
}
