package norlator.mobile.wub.de.apothekeelixier

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import norlator.mobile.wub.de.apothekeelixier.dagger.application.network.BackendUrls
import norlator.mobile.wub.de.apothekeelixier.ui.main.MainActivity
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.backend.PharmacyBackend
import java.time.Duration

/**
 * Robolectric creates a new [App] for every test in one process, while WorkManager keeps the instance that
 * the first one initialized in static fields, which `App.onCreate` may set only once: tests forget it after
 * they ran, as a new process would.
 */
fun forgetWorkManager() {
    // Reached by name and reflection because the fields are private and static; getDeclaredField
    // throws if a WorkManager release renames them.
    val workManager = Class.forName("androidx.work.impl.WorkManagerImpl")
    for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
        // The fields are static, so the receiver is null.
        workManager.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }
}

/** The app's work runs on Rx's io threads and comes back through the main looper: lets it run until [condition]. */
fun awaitUntil(condition: () -> Boolean) {
    // 20 seconds in all, checked every 20 ms, which gives the io threads time to post their
    // results.
    val deadline = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < deadline) {
        // Runs what other threads posted to the main looper, so [condition] sees its effect.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    throw AssertionError("the app did not get there in time")
}

/**
 * Prints the screen that [activity] shows (its name, title and the texts of its window or of [view] that are shown, an
 * open drawer's included) and returns those texts.
 */
fun showScreen(activity: Activity, view: View = activity.window.decorView): List<String> =
    shownTexts(view).also {
        println("${activity.javaClass.simpleName} \"${activity.title}\": ${it.joinToString(" | ")}")
    }

/** The texts in [view] that are shown, as a user reads them. */
fun shownTexts(view: View): List<String> = when {
    // A view that is not shown hides its whole subtree, so none of its texts count.
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    // Depth first, in child order, which for most layouts is the order a user reads.
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Stores [customerNumber] as the chosen pharmacy, as choosing it in the search does. */
fun storePharmacy(customerNumber: String) {
    // commit writes at once, so the app finds the pharmacy when it starts; mode 0 is private to
    // the app.
    RuntimeEnvironment.getApplication().getSharedPreferences("pharmacy", 0).edit()
        .putString("KEY_PHARMACY_SETUP_OBJECT", """{"customerNumber": "$customerNumber"}""").commit()
}

/** Opens the main screen as a start with the pharmacy [customerNumber] chosen and the onboarding seen does, once its pharmacy is loaded. */
fun openMainScreen(customerNumber: String): MainActivity = startMainScreen(customerNumber).get()

/** [openMainScreen], with the controller that moves the screen through its lifecycle. */
fun startMainScreen(customerNumber: String): ActivityController<MainActivity> {
    storePharmacy(customerNumber)
    // The main screen checks this flag in the default preferences.
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putBoolean("KEY_IS_ONBOARDING_SHOWN", true).commit()
    val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
    // The second child of the page host is what the main screen shows once it has its pharmacy.
    awaitUntil { screen.get().pageHost.displayedChild == 1 }
    return screen
}

/** The drawer layout on the screen of [activity]. */
private fun drawerLayout(activity: Activity): DrawerLayout {
    fun layout(view: View): DrawerLayout? = when (view) {
        is DrawerLayout -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { layout(view.getChildAt(it)) }
        else -> null
    }
    // Fails with a NullPointerException when the screen has no drawer layout.
    return layout(activity.window.decorView)!!
}

/**
 * Runs the frames of a drawer's slide on the screen of [activity] (Robolectric draws none, and the slide moves on as they
 * are drawn) and returns the drawer layout.
 */
fun slideDrawer(activity: Activity): DrawerLayout = drawerLayout(activity).also { layout ->
    repeat(50) {
        // 50 frames of 16 ms each, about 800 ms, in which computeScroll moves the slide on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        layout.computeScroll()
    }
}

/** Opens the navigation drawer of [activity], as its toolbar's toggle does, and returns it (the drawer is the second child of its layout). */
fun openDrawer(activity: Activity): View {
    // The first child of the layout is the content and the second is the drawer.
    drawerLayout(activity).let { it.openDrawer(it.getChildAt(1)) }
    return slideDrawer(activity).getChildAt(1)
}

/** Taps the item of the navigation drawer of [activity] that shows [text], opening the drawer first and letting it close. */
fun clickDrawerItem(activity: Activity, text: String) {
    clickRow(openDrawer(activity), text)
    // Tapping an item starts the drawer closing; the frames let it finish.
    slideDrawer(activity)
}

/** Taps the row in [root] that shows [text], once it is there: the nearest view around the text that reacts to a tap. */
fun clickRow(root: View, text: String) {
    fun find(view: View): TextView? = when (view) {
        is TextView -> view.takeIf { it.isShown && it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    var row: View? = null
    // The found view is kept inside the condition, so the search runs only until it succeeds.
    awaitUntil { find(root)?.also { row = it } != null }
    // Climbs from the text to the first ancestor that has a click listener, so the text must sit
    // inside a tappable row.
    while (!row!!.hasOnClickListeners()) row = row!!.parent as View
    row!!.performClick()
}

/** The phone knows it is at [latitude], [longitude]: Android's location manager reports it. */
fun placePhoneAt(latitude: Double, longitude: Double) {
    val locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
    shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
        it.latitude = latitude
        it.longitude = longitude
        it.time = System.currentTimeMillis()
    })
}

/** Gives the phone an e-mail app, one that answers `mailto:` links. */
fun installMailApp(context: Context) {
    // The package and class names only need to resolve; no such app exists.
    val mailApp = ComponentName("example.mail", "example.mail.Compose")
    shadowOf(context.packageManager).addActivityIfNotPresent(mailApp)
    // An implicit intent resolves only to activities whose filter includes CATEGORY_DEFAULT, so
    // the filter needs it beside the mailto scheme.
    shadowOf(context.packageManager).addIntentFilterForActivity(mailApp, IntentFilter(Intent.ACTION_SENDTO).apply {
        addCategory(Intent.CATEGORY_DEFAULT)
        addDataScheme("mailto")
    })
}

/** Runs the stand-in backend around each test and points the app at it (before the app builds its network clients). */
class StandInBackend(private val backend: PharmacyBackend = PharmacyBackend()) : ExternalResource() {

    /** The server, with the requests the app sent. */
    val server get() = backend.server

    override fun before() {
        // start gives the host that the app's clients will call.
        BackendUrls.host = backend.start()
    }

    override fun after() {
        backend.shutdown()
        // Clears the host so the next test does not call a server that has been shut down.
        BackendUrls.host = null
    }
}
