/*
 * Drives the reminders feature end to end under Robolectric. Each test builds a reminder through
 * the real screens (drawer, legal notice, drug search, package list, then the details screen with
 * its time and stock pickers), saves it, and checks the effects through shadows of AlarmManager,
 * NotificationManager, the calendar provider and started activities or services.
 * openMorningReminderWithTwentyTablets fills in the form, and
 * createMorningReminderWithTwentyTablets saves it and waits for two alarms; most tests start from
 * one of them. The field main is set only by that helper. tearDown calls forgetWorkManager after
 * every test.
 */
package app.reminders

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.CalendarContract
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.pickers.ReminderPickerDialog
import com.google.android.material.tabs.TabLayout
import com.squareup.picasso.PicassoProvider
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.StandInBackend
import norlator.mobile.wub.de.apothekeelixier.awaitUntil
import norlator.mobile.wub.de.apothekeelixier.clickDrawerItem
import norlator.mobile.wub.de.apothekeelixier.clickRow
import norlator.mobile.wub.de.apothekeelixier.forgetWorkManager
import norlator.mobile.wub.de.apothekeelixier.openMainScreen
import norlator.mobile.wub.de.apothekeelixier.showScreen
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.ReminderDetailsActivity
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.RemindersFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.pickers.RemindersDialogPicker
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.DrugPackagesDialog
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.DrugSearchFragment
import norlator.mobile.wub.de.apothekeelixier.ui.homescreen.ForegroundService
import app.planner.schedule.DayPlanFragment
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
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import specialpermissions.ui.SpecialPermissionNeededDialogFragment
import standin.calendar.CalendarHost
import java.time.Duration
import java.time.Instant
import java.time.ZoneId

/**
 * Every test runs on Robolectric's simulated Android, and the h1200dp qualifier sets the screen
 * height in dp for all of them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class RemindersTest {

    /**
     * The get: target puts the annotation on the property's getter, because JUnit looks for rules
     * on public fields or methods, not on Kotlin properties.
     */
    @get:Rule
    val backend = StandInBackend()

    /**
     * JUnit runs this after each test, whether it passed or failed.
     */
    @After
    fun tearDown() = forgetWorkManager()

    /**
     * Assigned only in openMorningReminderWithTwentyTablets. Reading it before a test has called
     * that helper throws UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity

    /**
     * A getter, so each use fetches the application of the current test rather than keeping one
     * from an earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * scheduledAlarms on this shadow lists the alarms that have been set and not yet cancelled.
     * The tests count them and read their trigger times.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    @Test
    fun aReminderForADrugFiresAtItsTimeAndTakesTheDoseOffTheStock() {
        val (intent, _) = createMorningReminderWithTwentyTablets()

        // the first alarm goes off: the receiver starts the foreground service, which notifies and takes the dose off the stock
        alarms.scheduledAlarms.minByOrNull { it.triggerAtTime }!!.operation!!.send()
        // Runs the broadcast that the alarm's PendingIntent sent, so the app's receiver handles it
        // before the service is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric records started services but does not run them. nextStartedService takes the
        // intent the receiver started, and the service is built and started by hand with flags 0
        // and start id 1.
        Robolectric.buildService(ForegroundService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // single fails if there is no reminder notification or more than one on that channel.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.channelId == "REMINDER_NOTIFICATION_CHANNEL" }
        assertEquals("1 Erinnerung", notification.extras.getString(Notification.EXTRA_TITLE))
        assertTrue(notification.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)!!.single().startsWith("Ibuprofen Heilwerk 400 mg"))

        // one tablet less in stock
        val again = Robolectric.buildActivity(ReminderDetailsActivity::class.java, intent).setup().get()
        // A fresh details screen reads the stored stock, so 20 tablets minus the one dose taken
        // must show as 19.
        awaitUntil { showScreen(again).contains("19 Tabletten") }
    }

    @Test
    fun deletingTheReminderRemovesItsAlarms() {
        val (_, details) = createMorningReminderWithTwentyTablets()
        // The delete button appears only after the details have loaded, so the click waits until
        // it is shown.
        awaitUntil { details.findViewById<View>(R.id.delete_reminder)?.isShown == true }
        details.findViewById<View>(R.id.delete_reminder).performClick()
        // Cancelling runs through deferred work, so awaitWork advances the clock until no alarm is
        // left.
        awaitWork { alarms.scheduledAlarms.isEmpty() }
    }

    @Test
    fun theAlarmsAreSetAgainAfterARestartOfThePhone() {
        createMorningReminderWithTwentyTablets()
        // a restart clears the alarms
        alarms.scheduledAlarms.forEach { app.getSystemService(AlarmManager::class.java).cancel(it.operation) }
        // Checks the precondition, so the next step really has to set the alarms again.
        assertTrue(alarms.scheduledAlarms.isEmpty())
        // setPackage makes the boot broadcast explicit, so it reaches the app's own receiver.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        // Two again: tomorrow's and the day after's 8 o'clock, as after saving.
        awaitWork { alarms.scheduledAlarms.size == 2 }
    }

    @Test
    fun theCalendarGetsASupplyLowReminderForTheMorningTheStockRunsOut() {
        // Registers CalendarHost under the calendar authority, so the app's event inserts land in
        // it and can be read back through events.
        val calendar = Robolectric.setupContentProvider(CalendarHost::class.java, CalendarContract.AUTHORITY)
        createMorningReminderWithTwentyTablets()
        awaitWork { calendar.events.any { it.getAsString(CalendarContract.Events.TITLE) == "Vorrat geht zur Neige" } }
        // one tablet each morning from tomorrow on: the 20th is the last
        val firstMorning = alarms.scheduledAlarms.minOf { it.triggerAtTime }
        // single also checks that only one supply-low event was written.
        val supplyLow = calendar.events.single { it.getAsString(CalendarContract.Events.TITLE) == "Vorrat geht zur Neige" }
        // With 20 tablets and one each morning, the first alarm at time T takes tablet 1 and the
        // 20th falls on T plus 19 days. The event must therefore start at T + 19 × 86,400,000 ms =
        // T + 1,641,600,000 ms.
        assertEquals(firstMorning + Duration.ofDays(19).toMillis(), supplyLow.getAsLong(CalendarContract.Events.DTSTART))
        // Besides the supply warning, the intakes themselves are written to the calendar under the
        // drug's name.
        assertTrue(calendar.events.any { it.getAsString(CalendarContract.Events.TITLE) == "Ibuprofen Heilwerk 400 mg einnehmen" })
    }

    @Test
    fun theDayPlanShowsTodaysIntakesOfAReminderWithoutEnd() {
        createMorningReminderWithTwentyTablets()
        // "day plan" in the reminders screen's toolbar
        shadowOf(main).clickMenuItem(R.id.day_planner)
        // A var, because the awaitUntil lambda assigns the day plan's view once the fragment has
        // one.
        var plan: View? = null
        // Polls until a DayPlanFragment is attached and has created its view, and keeps that view
        // in plan.
        awaitUntil { main.supportFragmentManager.fragments.firstOrNull { it is DayPlanFragment }?.view?.also { plan = it } != null }
        // Reads only the day plan's view, so the same texts on the reminders list behind it cannot
        // satisfy the check.
        awaitUntil { showScreen(main, plan!!).containsAll(listOf("Ibuprofen Heilwerk 400 mg", "Täglich um 08:00 Uhr", "1.0 Dosis")) }
    }

    @Test
    fun changingTheReminderToEveryTwoHoursMovesItsAlarms() {
        val (intent, _) = createMorningReminderWithTwentyTablets()
        // A new instance built from the saved intent, so it shows what was stored rather than what
        // was typed into the first screen.
        val details = Robolectric.buildActivity(ReminderDetailsActivity::class.java, intent).setup().get()
        // it shows the times saved
        awaitUntil { showScreen(details).containsAll(listOf("Erinnerung ändern", "Morgens: 08:00, 1 Dosis Unabhängig vom Essen")) }
        // the interval tab: from 8 to 12 o'clock, every two hours
        details.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.view.performClick()
        // The numbers are wheel positions, not hours. The assertion below checks that they show as
        // 08:00, 12:00 and every two hours.
        pick(details, R.id.hourly_from, 8)
        pick(details, R.id.hourly_until, 4)
        pick(details, R.id.hourly_interval, 1)
        // Checked before saving, so a failure points at the pickers and not at the alarms.
        assertTrue(showScreen(details).containsAll(listOf("08:00", "12:00", "alle 2 Stunden")))
        clickRow(details.window.decorView, "Erinnerung ändern")
        // Compared as a set of hours, so it passes for any number of days ahead as long as 8, 10
        // and 12 o'clock are covered. Hours are read in the JVM's default zone.
        awaitWork { alarms.scheduledAlarms.map { hourOf(it.triggerAtTime) }.toSet() == setOf(8, 10, 12) }
    }

    @Test
    fun aMorningAndAnEveningTimeStayInTheirPartsOfTheDay() {
        // Starts from the unsaved form, so the evening time is added before the first save.
        val (intent, details) = openMorningReminderWithTwentyTablets()
        // evenings too, at the picker's preset: 18 o'clock
        clickRow(details.window.decorView, "Abends")
        // Lets the fragment transaction run, so the picker dialog is attached before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        // last picks the newest picker dialog, the evening one. Clicking its clock accepts the
        // preset time.
        details.supportFragmentManager.fragments.last { it is ReminderPickerDialog }.requireView().findViewById<View>(R.id.fancy_picker_clock).performClick()
        clickRow(details.window.decorView, "Erinnerung speichern")
        // Two times a day for two days ahead gives four alarms.
        awaitWork { alarms.scheduledAlarms.size == 4 }
        // two days ahead, each at 8 and at 18 o'clock
        assertEquals(listOf(8, 18, 8, 18), alarms.scheduledAlarms.map { it.triggerAtTime }.sorted().map(::hourOf))
        // opened again, each time is in its own part of the day
        val again = Robolectric.buildActivity(ReminderDetailsActivity::class.java, intent).setup().get()
        // Each time must come back under its own part of the day, not both under mornings.
        awaitUntil { showScreen(again).containsAll(listOf("Morgens: 08:00, 1 Dosis Unabhängig vom Essen", "Abends: 18:00, 1 Dosis Unabhängig vom Essen")) }
    }

    @Test
    fun onAPhoneThatBlocksAutostartSavingAsksToAllowItFirst() {
        // The manufacturer reported by Build decides whether the app takes its autostart path.
        ShadowBuild.setManufacturer("Xiaomi")
        // The component of the vendor's autostart settings screen, which the app is expected to
        // launch.
        val autostart = ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
        // Registered with the package manager, so an intent for it resolves in the test.
        shadowOf(app.packageManager).addActivityIfNotPresent(autostart)
        val (_, details) = openMorningReminderWithTwentyTablets()
        clickRow(details.window.decorView, "Erinnerung speichern")
        var dialog: SpecialPermissionNeededDialogFragment? = null
        // Polls until the permission dialog fragment is attached, and keeps it in dialog.
        awaitUntil { details.supportFragmentManager.fragments.firstNotNullOfOrNull { it as? SpecialPermissionNeededDialogFragment }.also { dialog = it } != null }
        // "don't ask again", then OK: the phone's autostart settings open
        dialog!!.requireView().findViewById<View>(R.id.checkBox_remember).performClick()
        // The dialog is expected to close and to start the autostart screen.
        dialog!!.requireView().findViewById<View>(R.id.textView_accept).performClick()
        awaitUntil { !dialog!!.isAdded }
        // nextStartedActivity takes the recorded start, so it is read only once.
        assertEquals(autostart, shadowOf(details).nextStartedActivity.component)
        // The second save is expected to set the two alarms without asking again.
        clickRow(details.window.decorView, "Erinnerung speichern")
        awaitWork { alarms.scheduledAlarms.size == 2 }
    }

    @Test
    fun anAlarmWithoutThePermissionForExactAlarmsOpensItsSettingsInstead() {
        createMorningReminderWithTwentyTablets()
        // the user withdraws "alarms & reminders" in the system settings
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        // Fires the earliest alarm after exact alarms have been switched off.
        alarms.scheduledAlarms.minByOrNull { it.triggerAtTime }!!.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        // Instead of reminding, the app sends the user to the settings screen where the
        // exact-alarm permission can be granted.
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(app).nextStartedActivity.action)
        // Null here means the alarm did not start the reminder service, so no notification is
        // shown and no dose is taken.
        assertEquals(null, shadowOf(app).nextStartedService)
    }

    @Test
    fun withoutCalendarAccessARestartAsksForItInANotification() {
        createMorningReminderWithTwentyTablets()
        // Denied only after saving, so the reminder exists when the boot broadcast asks for the
        // calendar again.
        shadowOf(app).denyPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        var notification: Notification? = null
        // The notification is looked up under the resource id the app uses as its notification id.
        awaitUntil { shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(R.id.grant_notification_id)?.also { notification = it } != null }
        assertEquals("Um Termine einzutragen, benötigt die App Zugriff auf Ihren Kalender.", notification!!.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // savedIntent is the intent the shadow keeps inside the notification's PendingIntent.
        val settings = shadowOf(notification!!.contentIntent).savedIntent
        // The action and the package: URI are compared as one pair, so a mismatch shows both
        // values.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS to "package:${app.packageName}", settings.action to settings.dataString)
    }

    /** Opens the picker of [field] in [details], turns its wheel to [position] and confirms. */
    private fun pick(details: ReminderDetailsActivity, field: Int, position: Int) {
        // The click opens a RemindersDialogPicker, which is attached only once the looper runs.
        details.findViewById<View>(field).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // last takes the newest picker, since earlier ones can still be in the fragment list.
        val picker = details.supportFragmentManager.fragments.last { it is RemindersDialogPicker }.requireView()
        picker.findViewById<NumberPicker>(R.id.numberPicker).value = position
        picker.findViewById<View>(R.id.confirmButton).performClick()
        // Lets the confirmation reach the details screen before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Converts epoch milliseconds to the hour of day in the JVM's default zone. For example, an
     * alarm whose local time is 08:00 gives 8.
     */
    private fun hourOf(millis: Long) = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).hour

    /** Lets the main looper's clock run (the app sets its alarms through work that starts two seconds later) until [condition]. */
    private fun awaitWork(condition: () -> Boolean) =
        awaitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); condition() }

    /**
     * Creates, from the reminders screen, a reminder for a drug found by name: mornings at 8, with 20 tablets in stock;
     * returns the intent of its details screen, and that screen once both alarms are set.
     */
    private fun createMorningReminderWithTwentyTablets(): Pair<Intent, ReminderDetailsActivity> {
        // The intent is returned as well, so tests can open the saved reminder again in a new
        // details screen.
        val (intent, details) = openMorningReminderWithTwentyTablets()
        // Saving starts the work that sets the alarms.
        clickRow(details.window.decorView, "Erinnerung speichern")
        // two days ahead: tomorrow's and the day after's 8 o'clock
        awaitWork { alarms.scheduledAlarms.size == 2 }
        // The returned screen is the one used for saving, not a reloaded one.
        return intent to details
    }

    /** Fills in, on a new reminder's details screen, [createMorningReminderWithTwentyTablets]'s reminder, not yet saved. */
    private fun openMorningReminderWithTwentyTablets(): Pair<Intent, ReminderDetailsActivity> {
        // Gives the device a fixed ANDROID_ID before the app reads it.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // Registers Picasso's provider under an authority made of the application id and Picasso's
        // suffix, so Picasso has a context before screens load images.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "de.wortundbildverlag.mobil.torvania.com.squareup.picasso")
        // WorkManager runs work only in the app's own process, whose name Robolectric leaves out of the application info
        app.applicationInfo.processName = app.packageName
        // the user allows the app's exact alarms ("alarms & reminders") and, when saving, its calendar access
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Granted up front, so saving can write calendar events without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // Kept in main, which the day plan test later uses.
        main = openMainScreen("10000001")
        clickDrawerItem(main, "Erinnerungen")
        // Waits until the reminders screen is resumed, so its toolbar item can be clicked.
        awaitUntil { main.supportFragmentManager.fragments.any { it is RemindersFragment && it.isResumed } }
        // "new reminder" in the toolbar: the legal notice first, then the drug search
        shadowOf(main).clickMenuItem(R.id.new_reminder)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A var filled in by the lambda below once the search dialog has a view.
        var search: View? = null
        // The search dialog is looked up by the class name used as its tag. The cast is nullable,
        // so the lookup returns null until the dialog is added.
        awaitUntil { (main.supportFragmentManager.findFragmentByTag(DrugSearchFragment::class.java.name) as DialogFragment?)?.view?.also { search = it } != null }
        // Advances the clock one second before typing into the search field.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        search!!.findViewById<EditText>(R.id.drug_search_phrase_edit).setText("ibu")
        // Selects the result row by its text.
        clickRow(search!!, "Ibuprofen Heilwerk 400 mg")
        var packages: AlertDialog? = null
        // Waits until the package dialog's AlertDialog exists, then keeps it for its list.
        awaitUntil { ((main.supportFragmentManager.findFragmentByTag(DrugPackagesDialog::class.java.name) as DialogFragment?)?.dialog as AlertDialog?)?.also { packages = it } != null }
        val list = packages!!.listView
        // The row index whose text starts with "20 Filmtabletten". first throws if no package of
        // that size is listed.
        val twenty = (0 until list.adapter.count).first { list.adapter.getItem(it).toString().startsWith("20 Filmtabletten") }
        // Calls the list's item-click listener directly; no row view is needed.
        list.performItemClick(null, twenty, twenty.toLong())

        var intent: Intent? = null
        // Picking a package starts the details screen. Robolectric only records that start, so the
        // intent is taken here.
        awaitUntil { shadowOf(main).nextStartedActivity?.also { intent = it } != null }
        // Built from that intent, so the screen receives the drug and package picked above.
        val details = Robolectric.buildActivity(ReminderDetailsActivity::class.java, intent).setup().get()
        // mornings at 8 (the picker's preset for the morning), one dose each
        clickRow(details.window.decorView, "Morgens")
        shadowOf(Looper.getMainLooper()).idle()
        // first takes the morning picker, the only one open at this point.
        val picker = details.supportFragmentManager.fragments.first { it is ReminderPickerDialog }.requireView()
        picker.findViewById<View>(R.id.fancy_picker_clock).performClick()
        // the stock: 20 tablets
        details.findViewById<View>(R.id.reminder_switch).performClick()
        // Opens the stock picker, which is enabled by the switch clicked just before.
        details.findViewById<View>(R.id.package_picker_value).performClick()
        // Lets the picker dialog attach before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val stock = details.supportFragmentManager.fragments.first { it is RemindersDialogPicker }.requireView()
        // On this wheel the value is the tablet count itself, as the check below confirms.
        stock.findViewById<NumberPicker>(R.id.numberPicker).value = 20
        stock.findViewById<View>(R.id.confirmButton).performClick()
        // Checks the form before it is returned, so any failure shows up here and not in a later
        // step.
        assertTrue(showScreen(details).containsAll(listOf("Morgens: 08:00, 1 Dosis Unabhängig vom Essen", "20 Tabletten")))
        // Non-null here, because awaitUntil only finished once intent was set.
        return intent!! to details
    }
}
