package app.norveto

import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.StandInBackend
import norlator.mobile.wub.de.apothekeelixier.awaitUntil
import norlator.mobile.wub.de.apothekeelixier.clickDrawerItem
import norlator.mobile.wub.de.apothekeelixier.forgetWorkManager
import norlator.mobile.wub.de.apothekeelixier.openMainScreen
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.TermsAndConditionsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class SpecialOffersTest {

    @get:Rule
    val backend = StandInBackend()

    @After
    fun tearDown() = forgetWorkManager()

    @Test
    fun anOfferGoesIntoTheReservationOnceTheOfferTermsAreAccepted() {
        // the phone's own id, which a reservation carries
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val main = openMainScreen("10000001")
        clickDrawerItem(main, "Angebote")

        var list: RecyclerView? = null
        awaitUntil { main.findViewById<RecyclerView>(R.id.uiOffersList)?.also { list = it }?.childCount ?: 0 > 0 }
        val titles = (0 until list!!.childCount).map { list!!.getChildAt(it).findViewById<TextView>(R.id.offerTitle).text.toString() }
        assertEquals(listOf("Nasenspray Meerwasser", "Magnesium 400 Kapseln"), titles)

        list!!.getChildAt(0).findViewById<View>(R.id.offerAddToCart).performClick()
        var terms: DialogFragment? = null
        awaitUntil { main.supportFragmentManager.fragments.firstNotNullOfOrNull { it as? TermsAndConditionsFragment }.also { terms = it } != null }
        terms!!.requireView().findViewById<View>(R.id.accept_button).performClick()
        // the cart badge of the toolbar counts the offer in the reservation
        awaitUntil { main.findViewById<TextView>(R.id.uiCartBadgeText)?.takeIf { it.visibility == View.VISIBLE }?.text == "1" }
    }
}
