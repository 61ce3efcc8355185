/*
 * Checks that each contact entry of the drawer starts the matching intent for the pharmacy of
 * customer number 10000001. Calls open the dialer, e-mail goes to the pharmacy's address,
 * directions use a geo link, and the homepage and shop open as web addresses. Each click's intent
 * is taken from the activity's recorded started activities, right after that click.
 */
package app.navigation3

import android.content.Intent
import norlator.mobile.wub.de.apothekeelixier.clickDrawerItem
import norlator.mobile.wub.de.apothekeelixier.forgetWorkManager
import norlator.mobile.wub.de.apothekeelixier.installMailApp
import norlator.mobile.wub.de.apothekeelixier.openMainScreen
import norlator.mobile.wub.de.apothekeelixier.StandInBackend
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ContactPharmacyTest {

    /**
     * Provides the pharmacy data that the dialed number, address and links are checked against.
     */
    @get:Rule
    val backend = StandInBackend()

    @After
    fun tearDown() = forgetWorkManager()

    @Test
    fun theContactItemsOfTheDrawerCallMailFindAndBrowseThePharmacy() {
        val main = openMainScreen("10000001")
        // the phone has an e-mail app
        installMailApp(main)
        // Opens the contact group, whose entries the following clicks use.
        clickDrawerItem(main, "Kontakt")

        clickDrawerItem(main, "Anrufen")
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // Only the number is compared: schemeSpecificPart drops the tel: scheme.
        assertEquals("089 1000001", dial.data?.schemeSpecificPart)

        clickDrawerItem(main, "E-Mail")
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertArrayEquals(arrayOf("info@stern-apotheke.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))

        clickDrawerItem(main, "Anfahrt")
        val route = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, route.action)
        // Only the geo scheme is checked, not the place it points to.
        assertEquals("geo", route.data?.scheme)

        // the pharmacy's homepage and shop open in the browser
        clickDrawerItem(main, "Homepage")
        assertEquals("https://stern-apotheke.example", shadowOf(main).nextStartedActivity.dataString)
        clickDrawerItem(main, "Shop")
        assertEquals("https://stern-apotheke.example/shop", shadowOf(main).nextStartedActivity.dataString)
    }
}
