/*
 * Drives reservations end to end. An offer is put into a cart, and the cart is opened from the
 * reservation screen. A pickup date and time are picked, the user's data are typed in or loaded,
 * and the order is sent. openCartWithAnOffer, pickUpAt and reserveNextWorkday build on one another
 * in that order. orderRequest then takes the sent order from the backend rule's server, so its
 * JSON fields can be asserted. Started activities are only recorded, so each new screen is built
 * from the intent that was recorded. shownFragment searches nested fragment managers, because
 * dialogs and forms can belong to other fragments.
 */
package app.preorder

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.CalendarContract
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.calendar.CreateCalendarEventFragment
import com.squareup.picasso.PicassoProvider
import app.noreservation.NoReservationDialog
import app.preorder2.PreorderBranchPickerFragment
import app.settings.userdata.UserDataFragment
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.StandInBackend
import norlator.mobile.wub.de.apothekeelixier.awaitUntil
import norlator.mobile.wub.de.apothekeelixier.clickDrawerItem
import norlator.mobile.wub.de.apothekeelixier.clickRow
import norlator.mobile.wub.de.apothekeelixier.forgetWorkManager
import norlator.mobile.wub.de.apothekeelixier.openMainScreen
import norlator.mobile.wub.de.apothekeelixier.showScreen
import norlator.mobile.wub.de.apothekeelixier.ui.customview.ExtendedInputLayout
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.PictureSelectDialog
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.cartcontents.phone.CartContentsActivity
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.create.PhotoCreateFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.TermsAndConditionsFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.DrugSearchFragment
import norlator.mobile.wub.de.apothekeelixier.ui.main.MainActivity
import org.json.JSONObject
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ReservationTest {

    @get:Rule
    val backend = StandInBackend()

    /**
     * The ANDROID_ID set here is what the order must carry as token_phone.
     */
    @Before
    fun phoneId() {
        // the phone's own id, which a reservation carries
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }

    @After
    fun tearDown() = forgetWorkManager()

    @Test
    fun anOfferIsReservedForPickupAtTheChosenTimeAndThePickupGoesIntoTheCalendar() {
        // The cart holds one offer at amount 1; the "+" below raises it to 2, which the order's
        // amount must show.
        val cart = openCartWithAnOffer()
        clickRow(cart.findViewById(R.id.uiCartContentsList), "+")
        // The first "Vorbestellen" opens the reservation form; the one after the data are typed
        // sends it.
        clickRow(cart.window.decorView, "Vorbestellen")
        // The same day feeds the picker, the expected dialog text and the expected pickup instant.
        val day = nextWorkday()
        pickUpAt(cart, day)
        // without name, phone and e-mail the send button stays covered
        val cover = cart.findViewById<View>(R.id.uiMakeReservationSendOverLay)
        // The overlay covers the send button until name, phone and e-mail are all filled in.
        assertEquals(View.VISIBLE, cover.visibility)
        type(cart, R.id.makeReservationName, "Erika Mustermann")
        type(cart, R.id.makeReservationPhone, "0171 2345678")
        type(cart, R.id.makeReservationEmail, "erika@example.org")
        awaitUntil { cover.visibility == View.GONE }
        clickRow(cart.window.decorView, "Vorbestellen")

        // the pharmacy took the reservation, which offers to put the pickup into the calendar
        val dialog = shownFragment(cart, CreateCalendarEventFragment::class.java)
        // Day and month are padded to two digits and joined with hyphens, then the full year
        // follows: the fifth day of the third month shows as 05-03- and the year.
        val expected = listOf(String.format("Abholung am %02d-%02d-%d bei Stern-Apotheke", day.dayOfMonth, day.monthValue, day.year), "In den Kalender eintragen")
        awaitUntil { showScreen(cart, dialog.requireView()) == expected }
        // Parses the body of the first recorded request to the order path as JSON.
        val order = JSONObject(orderRequest().body.readUtf8())
        assertEquals("Erika Mustermann", order.getString("name_customer"))
        assertEquals("0171 2345678", order.getString("phone_customer"))
        assertEquals("10000001", order.getString("number_pharmacy"))
        assertEquals(2, order.getInt("type"))
        // Pickup at 10:00 on the chosen day in the device's zone, as epoch milliseconds.
        val due = day.atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // The order's date text is parsed with its zone name, so it must name the same instant as
        // due.
        assertEquals(due, SimpleDateFormat("dd-MM-yyyy HH:mm zzz", Locale.GERMAN).parse(order.getString("collection_date"))!!.time)
        assertEquals("a1b2c3d4e5f60718", order.getString("token_phone"))
        // The offer travels as the first free-text item, starting with its title.
        val item = order.getJSONArray("freetexts").getJSONObject(0)
        assertTrue(item.getString("text_content").startsWith("Nasenspray Meerwasser"))
        assertEquals(2, item.getInt("amount"))

        // the data the user gave are kept for the next reservation
        val user = JSONObject(PreferenceManager.getDefaultSharedPreferences(cart).getString("user:data", null)!!)
        // The full name is stored split at the space: "Erika Mustermann" becomes firstName "Erika"
        // and surname "Mustermann".
        assertEquals(listOf("Erika", "Mustermann", "erika@example.org"), listOf("firstName", "surname", "email").map(user::getString))

        clickRow(dialog.requireView(), "In den Kalender eintragen")
        // The calendar entry is an insert intent whose start time is the same pickup instant.
        val event = shadowOf(cart).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, event.action)
        assertEquals(CalendarContract.Events.CONTENT_URI, event.data)
        assertEquals("Vorbestellung abholen", event.getStringExtra(CalendarContract.Events.TITLE))
        assertEquals(due, event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
    }

    @Test
    fun aPhoneNumberThePharmacyRefusesIsShown() {
        val cart = openCartWithAnOffer()
        // This short phone number is refused by the order service.
        reserveNextWorkday(cart, phone = "089 12")

        var error: List<String>? = null
        // Takes the last dialog still showing; its first text is the title and its second the
        // message.
        awaitUntil { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.let { showScreen(cart, it.window!!.decorView) }.also { error = it }?.firstOrNull() == "Ungültige Telefonnummer" }
        assertEquals("Die angegebene Telefonnummer ist ungültig.", error!![1])
    }

    @Test
    fun aPharmacyWithoutReservationsOffersACallInstead() {
        // For this customer number, the reservation entry shows a dialog instead of the
        // reservation screen.
        val main = openMainScreen("20000004")
        clickDrawerItem(main, "Vorbestellung")
        val dialog = shownFragment(main, NoReservationDialog::class.java)
        // The dialog shows exactly a title and two buttons.
        assertEquals(listOf("Vorbestellung nicht möglich", "Anrufen", "Abbrechen"), showScreen(main, dialog.requireView()))
    }

    @Test
    fun myDataEnteredInTheSettingsAreStoredAndReservedWith() {
        val main = openMainScreen("10000001")
        clickDrawerItem(main, "Einstellungen")
        clickDrawerItem(main, "Meine Daten")
        val form = shownFragment(main, UserDataFragment::class.java)
        awaitUntil { form.requireView().findViewById<View>(R.id.button_next).isEnabled } // the saved data are loaded
        // the form's fields: name, e-mail and phone
        for ((field, text) in listOf(R.id.call_to_action to "Erika Mustermann", R.id.name to "erika@example.org", R.id.email to "0171 2345678")) {
            // Each id wraps a field whose inner uiLimitedEditText takes the text; the ids are
            // paired as they stand.
            form.requireView().findViewById<View>(field).findViewById<TextView>(R.id.uiLimitedEditText).text = text
        }
        clickRow(form.requireView(), "Daten speichern")
        val prefs = PreferenceManager.getDefaultSharedPreferences(main)
        // Saving runs asynchronously, so the test waits until the stored JSON contains the phone
        // number.
        awaitUntil { prefs.getString("user:data", null)?.contains("0171 2345678") == true }
        val user = JSONObject(prefs.getString("user:data", null)!!)
        assertEquals(listOf("Erika", "Mustermann", "erika@example.org"), listOf("firstName", "surname", "email").map(user::getString))
        // Saving leaves the form open.
        assertTrue(form.isResumed)

        // the reservation form comes filled in and can be sent at once
        val cart = openCartWithAnOffer(main)
        clickRow(cart.window.decorView, "Vorbestellen")
        pickUpAt(cart, nextWorkday())
        // Without typing anything, the overlay goes away, because the stored data already fill the
        // form.
        awaitUntil { cart.findViewById<View>(R.id.uiMakeReservationSendOverLay).visibility == View.GONE }
        clickRow(cart.window.decorView, "Vorbestellen")
        val order = JSONObject(orderRequest().body.readUtf8())
        // The stored data reach the order unchanged.
        assertEquals(listOf("Erika Mustermann", "0171 2345678", "erika@example.org"),
            listOf("name_customer", "phone_customer", "email_customer").map(order::getString))
    }

    @Test
    fun aReservationWithoutTheUsersDataShowsTheFieldsToFillIn() {
        val cart = openCartWithAnOffer()
        clickRow(cart.window.decorView, "Vorbestellen")
        pickUpAt(cart, nextWorkday())
        // a tap on the covered send button
        cart.findViewById<View>(R.id.makeReservationOpenPaymentsButton).performClick()
        val name = cart.findViewById<ExtendedInputLayout>(R.id.makeReservationName)
        awaitUntil { name.error == "Bitte geben Sie Ihren Namen ein." }
        assertEquals("Bitte geben Sie Ihre Telefonnummer ein.", cart.findViewById<ExtendedInputLayout>(R.id.makeReservationPhone).error)
        assertEquals("Bitte geben Sie Ihre E-Mail-Adresse ein.", cart.findViewById<ExtendedInputLayout>(R.id.makeReservationEmail).error)
        // Focus moves to the first missing field, the name.
        assertTrue(name.findViewById<View>(R.id.uiLimitedEditText).hasFocus())
        // No request to the order path was recorded, so nothing was sent.
        assertTrue(generateSequence { backend.server.takeRequest(0, TimeUnit.SECONDS) }.none { it.requestUrl!!.encodedPath == "/mail-api/order" })
    }

    @Test
    fun theBranchChosenInThePickerTakesTheReservationWithItsNote() {
        val cart = openCartWithAnOffer()
        clickRow(cart.window.decorView, "Vorbestellen")
        pickUpAt(cart, nextWorkday())
        // By default the branch selector names the pharmacy the app is set up for.
        assertTrue(showScreen(cart).containsAll(listOf("Wählen Sie die Filiale, in der Sie Ihre Bestellung abholen möchten.", "Stern-Apotheke")))
        clickRow(cart.findViewById(R.id.uiBranchSelectorContainer), "Stern-Apotheke")
        val picker = shownFragment(cart, PreorderBranchPickerFragment::class.java)
        clickRow(picker.requireView(), "Linden-Apotheke")
        // The form now shows the branch chosen in the picker.
        awaitUntil { cart.findViewById<TextView>(R.id.makeReservationBranchName).takeIf { it.isShown }?.text == "Linden-Apotheke" }
        type(cart, R.id.makeReservationName, "Erika Mustermann")
        type(cart, R.id.makeReservationPhone, "0171 2345678")
        type(cart, R.id.makeReservationEmail, "erika@example.org")
        type(cart, R.id.makeReservationComment, "Bitte die große Packung")
        clickRow(cart.window.decorView, "Vorbestellen")
        val order = JSONObject(orderRequest().body.readUtf8())
        // The chosen branch's customer number and name go into the order, and the comment goes in
        // as notice.
        assertEquals(listOf("10000002", "Linden-Apotheke", "Bitte die große Packung"),
            listOf("number_pharmacy", "name_pharmacy", "notice").map(order::getString))
    }

    @Test
    fun aPhotoAddedToTheCartIsSentWithTheReservation() {
        // The cart shows the photo through Picasso, whose provider this test registers.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "de.wortundbildverlag.mobil.torvania.com.squareup.picasso")
        val cart = openCartWithAnOffer()
        cart.findViewById<View>(R.id.uiCartContentsAdd).performClick()
        clickRow(shownFragment(cart, DrugSearchFragment::class.java).requireView(), "Foto aufnehmen")
        // The dialog's right option starts an activity for a result, which the next lines answer.
        shownFragment(cart, PictureSelectDialog::class.java).requireView().findViewById<View>(R.id.rightOption).performClick()
        // the gallery app hands back a picture
        val pick = shadowOf(cart).nextStartedActivityForResult
        val picture = Uri.parse("content://media/external/images/media/7")
        // Registers a three-byte stream for the URI, so the app can read the returned picture.
        shadowOf(cart.contentResolver).registerInputStream(picture, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        shadowOf(cart).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))
        val photo = shownFragment(cart, PhotoCreateFragment::class.java).requireView()
        // The photo title entered here is the one the order must start with.
        photo.findViewById<ExtendedInputLayout>(R.id.photoTitleInput).text = "Rezept Hausarzt"
        photo.findViewById<View>(R.id.saveButton).performClick()
        // The photo is in the cart once its title is listed.
        awaitUntil { showScreen(cart).contains("Rezept Hausarzt") }

        reserveNextWorkday(cart)
        // The photo goes as the first entry of the order's photos array.
        val sent = JSONObject(orderRequest().body.readUtf8()).getJSONArray("photos").getJSONObject(0)
        assertTrue(sent.getString("title").startsWith("Rezept Hausarzt"))
        // the picture goes as a JPEG
        assertTrue(sent.getString("content").startsWith("/9j/"))
    }

    @Test
    fun theTermsLinkOfTheEmptyReservationScreenAsksForTheTerms() {
        val main = openMainScreen("10000001")
        clickDrawerItem(main, "Vorbestellung")
        var link: View? = null
        awaitUntil { main.findViewById<View>(R.id.uiPreorderTermsAndConditions)?.takeIf { it.isShown }.also { link = it } != null }
        link!!.performClick()
        shownFragment(main, TermsAndConditionsFragment::class.java).requireView().findViewById<View>(R.id.accept_button).performClick()
        awaitUntil { !link!!.isShown }
    }

    @Test
    fun aNewCartIsMadeFromTheMenuOfTheReservationScreenAndOpened() {
        val main = openMainScreen("10000001")
        clickDrawerItem(main, "Vorbestellung")
        awaitUntil { main.findViewById<View>(R.id.uiCartList) != null }
        assertTrue(shadowOf(main).clickMenuItem(R.id.addNewCart))
        awaitUntil { showScreen(main).contains("Offene Bestellung") }
        // The new cart is opened right away in its own activity.
        assertEquals(CartContentsActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun aDrugFoundByNameInTheCartsSearchIsReservedWithItsPznAndAmount() {
        val main = openMainScreen("10000001")
        clickDrawerItem(main, "Vorbestellung")
        awaitUntil { main.findViewById<View>(R.id.uiCartList) != null }
        shadowOf(main).clickMenuItem(R.id.addNewCart)
        var intent: Intent? = null
        awaitUntil { shadowOf(main).nextStartedActivity?.also { intent = it } != null }
        // Robolectric only records the intent, so the cart screen is built from it.
        val cart = Robolectric.buildActivity(CartContentsActivity::class.java, intent).setup().get()
        cart.findViewById<View>(R.id.uiCartContentsAdd).performClick()
        val search = shownFragment(cart, DrugSearchFragment::class.java).requireView()
        // Runs the main-looper tasks due within the next second before the phrase is typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        search.findViewById<EditText>(R.id.drug_search_phrase_edit).setText("ceti")
        // one package: it goes into the cart at once
        clickRow(search, "Cetirizin Nordlicht 10 mg")
        val list = cart.findViewById<RecyclerView>(R.id.uiCartContentsList)
        awaitUntil { showScreen(cart, list).contains("Cetirizin Nordlicht 10 mg") }
        clickRow(list, "+")
        // After "+", the row shows an amount of 2.
        awaitUntil { showScreen(cart, list).contains("2") }

        reserveNextWorkday(cart)
        val position = JSONObject(orderRequest().body.readUtf8()).getJSONArray("positions").getJSONObject(0)
        // A drug found by search goes as a position with its PZN, not as free text.
        assertEquals("56789011", position.getString("pzn_number"))
        assertEquals(2, position.getInt("amount"))
    }

    /** Puts the first offer of the Stern-Apotheke into the reservation and opens that cart from the reservation screen. */
    private fun openCartWithAnOffer(main: MainActivity = openMainScreen("10000001")): CartContentsActivity {
        // The offer is added from the offers screen; accepting the terms puts it in the cart.
        clickDrawerItem(main, "Angebote")
        var offers: RecyclerView? = null
        awaitUntil { main.findViewById<RecyclerView>(R.id.uiOffersList)?.takeIf { it.isShown }?.also { offers = it }?.childCount ?: 0 > 0 }
        offers!!.getChildAt(0).findViewById<View>(R.id.offerAddToCart).performClick()
        var terms: DialogFragment? = null
        awaitUntil { main.supportFragmentManager.fragments.firstNotNullOfOrNull { it as? TermsAndConditionsFragment }.also { terms = it } != null }
        terms!!.requireView().findViewById<View>(R.id.accept_button).performClick()
        // The badge reads 1 once the single offer is in.
        awaitUntil { main.findViewById<TextView>(R.id.uiCartBadgeText)?.takeIf { it.isShown }?.text == "1" }

        clickDrawerItem(main, "Vorbestellung")
        var carts: RecyclerView? = null
        awaitUntil { main.findViewById<RecyclerView>(R.id.uiCartList)?.takeIf { it.isShown }?.also { carts = it } != null }
        // The open cart is listed as "Offene Bestellung"; tapping it only records the intent built
        // below.
        clickRow(carts!!, "Offene Bestellung")
        var intent: Intent? = null
        awaitUntil { shadowOf(main).nextStartedActivity?.also { intent = it } != null }
        return Robolectric.buildActivity(CartContentsActivity::class.java, intent).setup().get()
    }

    /** The next day the Stern-Apotheke is open at ten. */
    private fun nextWorkday() = generateSequence(LocalDate.now().plusDays(1)) { it.plusDays(1) }
        .first { it.dayOfWeek.value <= 5 && !(it.monthValue == 12 && it.dayOfMonth in setOf(24, 31)) }

    /** Picks [day] at 10:00 in the date and time pickers of the reservation form. */
    private fun pickUpAt(cart: CartContentsActivity, day: LocalDate) {
        awaitUntil { cart.findViewById<View>(R.id.pickupDateInput) != null }
        // The date field is tapped by the text it currently shows, which opens the date picker.
        clickRow(cart.findViewById(R.id.pickupDateLayout), cart.findViewById<View>(R.id.pickupDateInput).findViewById<TextView>(R.id.uiLimitedEditText).text.toString())
        var datePicker: DatePickerDialog? = null
        awaitUntil { (ShadowDialog.getLatestDialog() as? DatePickerDialog)?.takeIf { it.isShowing }.also { datePicker = it } != null }
        // DatePicker months count from 0, so the month value is lowered by one.
        datePicker!!.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        datePicker!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        clickRow(cart.findViewById(R.id.pickupHourLayout), cart.findViewById<View>(R.id.pickupHourInput).findViewById<TextView>(R.id.uiLimitedEditText).text.toString())
        var timePicker: AlertDialog? = null
        // Waits for a showing AlertDialog that has a positive button, the time dialog.
        awaitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.findViewById<View>(android.R.id.button1) != null }.also { timePicker = it } != null }
        // Searches the dialog's views depth first and returns the first TimePicker found.
        fun picker(view: View): TimePicker? = view as? TimePicker ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { picker(g.getChildAt(it)) } }
        picker(timePicker!!.window!!.decorView)!!.apply { hour = 10; minute = 0 }
        timePicker!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the queued main-looper work, so the chosen time is in the form before the caller
        // goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Reserves the cart for the next workday at ten, as Erika Mustermann with [phone]. */
    private fun reserveNextWorkday(cart: CartContentsActivity, phone: String = "0171 2345678") {
        // The first "Vorbestellen" opens the form; the last one sends it.
        clickRow(cart.window.decorView, "Vorbestellen")
        pickUpAt(cart, nextWorkday())
        type(cart, R.id.makeReservationName, "Erika Mustermann")
        type(cart, R.id.makeReservationPhone, phone)
        type(cart, R.id.makeReservationEmail, "erika@example.org")
        clickRow(cart.window.decorView, "Vorbestellen")
    }

    private fun type(cart: CartContentsActivity, field: Int, text: String) =
        cart.findViewById<View>(field).findViewById<TextView>(R.id.uiLimitedEditText).setText(text)

    /** The order the stand-in order service received. */
    private fun orderRequest() = generateSequence { backend.server.takeRequest(20, TimeUnit.SECONDS) }
        .first { it.requestUrl!!.encodedPath == "/mail-api/order" }

    /** The screen or dialog of [type] that [activity] shows, or one of its screens shows, once it is there. */
    private fun <T : Fragment> shownFragment(activity: FragmentActivity, type: Class<T>): T {
        // Lists each fragment followed by all of its children, at any depth.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        var shown: Fragment? = null
        // A fragment only counts once its view exists, so requireView on the result does not
        // throw.
        awaitUntil { all(activity.supportFragmentManager).firstOrNull { type.isInstance(it) && it.view != null }.also { shown = it } != null }
        return type.cast(shown)!!
    }
}
