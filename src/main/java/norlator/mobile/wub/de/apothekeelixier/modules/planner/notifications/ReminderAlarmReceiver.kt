/*
 * Turns a fired reminder alarm into a notification. It injects its dependencies, takes the bundle
 * and reminder list out of the intent with the injected extractor, and stops with a warning when
 * the list is empty. Otherwise it passes the bundle and a notification code to the injected
 * starter.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.planner.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import norlator.mobile.wub.de.apothekeelixier.App
import norlator.mobile.wub.de.apothekeelixier.modules.planner.business.ReminderIntents
import app.ui.helpers.logWarning
import app.homescreen2.NotificationStarter
import javax.inject.Inject
import app.torvania.support.Logger

class ReminderAlarmReceiver : BroadcastReceiver() {

    @Inject
    lateinit var bundler: ReminderIntents

    @Inject
    lateinit var foregroundServiceLauncher: NotificationStarter

    override fun onReceive(context: Context, intent: Intent) {
        (context.applicationContext as App).component.inject(this)
        Logger.debug("Notification fired!")
        val (bundle, reminders) = bundler.extractReminders(intent)
        if (reminders.isEmpty()) {
            logWarning("publishNotification: Received alarm with no scheduled intakes")
            return
        }

        // Uses 100 when the intent has no such extra.
        val notificationCode = intent.getIntExtra("EXTRA_NOTIFICAITON_CODE", 100)

        foregroundServiceLauncher.startNotification(context, bundle, notificationCode)
    }
}
