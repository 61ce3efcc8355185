package norlator.mobile.wub.de.apothekeelixier

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric creates a new [App] for every test in one process, while WorkManager keeps the instance that
 * the first one initialized in static fields, which `App.onCreate` may set only once: tests forget it after
 * they ran, as a new process would.
 */
fun forgetWorkManager() {
    val workManager = Class.forName("androidx.work.impl.WorkManagerImpl")
    for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
        workManager.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }
}

/** The app's work runs on Rx's io threads and comes back through the main looper: lets it run until [condition]. */
fun awaitUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    throw AssertionError("the app did not get there in time")
}

/**
 * Prints the screen that [activity] shows (its name, title and the texts of its window or of [view], a closed drawer's
 * included: Robolectric does not draw, so the drawer's slide never runs) and returns those texts.
 */
fun showScreen(activity: Activity, view: View = activity.window.decorView): List<String> {
    fun texts(view: View): List<String> = when {
        view.visibility == View.GONE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
    return texts(view).also {
        println("${activity.javaClass.simpleName} \"${activity.title}\": ${it.joinToString(" | ")}")
    }
}
